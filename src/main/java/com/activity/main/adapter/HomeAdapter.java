/*
 * Feeds a list of TemplateArray rows into a list view, where each row's PicType picks one of five
 * layouts holding one to three ImageViews. getView inflates a layout and builds a matching holder
 * when no view is handed in, or takes the holder back from the recycled view's tag. It then clears
 * the slots, loads each template's Path through ImageUtils and attaches a click listener per
 * image. A tap passes that image's Template to the OnAdClick set through setOnAdClick, so it needs
 * to be set before rows can be tapped.
 */
package com.activity.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.ScreenSupport;
import com.solrirel.qianjidaojia.a1.R;
import com.model.buy.Template;
import com.model.buy.TemplateArray;

import java.util.List;

import tools.ImageUtils;

public class HomeAdapter extends BaseAdapter {
	/**
	 * PicType codes: TYPE_1 rows show one image, TYPE_2 rows two, and TYPE_3 to TYPE_5 rows three
	 * each, each code using its own layout file and ids.
	 */
	private final static int TYPE_1 = 1;
	private final static int TYPE_2 = 2;
	private final static int TYPE_3 = 3;
	private final static int TYPE_4 = 4;
	private final static int TYPE_5 = 5;
	/**
	 * Stored by reference from the constructor, so later changes to the caller's list show up
	 * here; only getCount guards against null.
	 */
	private List<TemplateArray> mTemplateArrays;
	private Context mContext;
	private LayoutInflater inflater;

	public HomeAdapter(Context context, List<TemplateArray> mTemplateAarrays) {
		// The context is later cast to Activity to read the screen width, so it has to be an
		// Activity.
		this.mContext = context;
		this.mTemplateArrays = mTemplateAarrays;
		inflater = LayoutInflater.from(mContext);
	}

	private OnAdClick mOnAdClick;

	public void setOnAdClick(OnAdClick onAdClick) {
		this.mOnAdClick = onAdClick;
	}

	public interface OnAdClick {
		void back(Template template);
	}

	@Override
	public int getCount() {
		return mTemplateArrays == null ? 0 : mTemplateArrays.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The framework hands getView a recycled convertView only from rows that returned the same
		// type, which is why the tag casts in getView match the holder class.
		return mTemplateArrays.get(position).PicType;
	}

	@Override
	public int getViewTypeCount() {
		// Codes run from 1 to 5 and the framework requires each type to be below this count, so 6
		// keeps code 5 in range and leaves slot 0 unused.
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return mTemplateArrays.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the holder for this row's type gets assigned; the other four stay null.
		ViewHolder1 vh1 = null;
		ViewHolder2 vh2 = null;
		ViewHolder3 vh3 = null;
		ViewHolder4 vh4 = null;
		ViewHolder5 vh5 = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
				case TYPE_1:
					convertView = inflater.inflate(R.layout.item_home_lottype_one, parent, false);
					vh1 = new ViewHolder1();
					vh1.imageView1 = (ImageView) convertView.findViewById(R.id.home_lot1_1);
					convertView.setTag(vh1);
					break;
				case TYPE_2:
					convertView = inflater.inflate(R.layout.item_home_lottype_two, parent, false);
					vh2 = new ViewHolder2();
					vh2.imageView1 = (ImageView) convertView.findViewById(R.id.home_lot2_1);
					vh2.imageView2 = (ImageView) convertView.findViewById(R.id.home_lot2_2);
					convertView.setTag(vh2);
					break;
				case TYPE_3:
					convertView = inflater.inflate(R.layout.item_home_lottype_three, parent, false);
					vh3 = new ViewHolder3();
					vh3.imageView1 = (ImageView) convertView.findViewById(R.id.home_lot3_1);
					vh3.imageView2 = (ImageView) convertView.findViewById(R.id.home_lot3_2);
					vh3.imageView3 = (ImageView) convertView.findViewById(R.id.home_lot3_3);
					convertView.setTag(vh3);
					break;
				case TYPE_4:
					convertView = inflater.inflate(R.layout.item_home_lottype_four, parent, false);
					vh4 = new ViewHolder4();
					vh4.imageView1 = (ImageView) convertView.findViewById(R.id.home_lot4_1);
					vh4.imageView2 = (ImageView) convertView.findViewById(R.id.home_lot4_2);
					vh4.imageView3 = (ImageView) convertView.findViewById(R.id.home_lot4_3);
					convertView.setTag(vh4);
					break;
				case TYPE_5:
					convertView = inflater.inflate(R.layout.item_home_lottype_five, parent, false);
					vh5 = new ViewHolder5();
					vh5.imageView1 = (ImageView) convertView.findViewById(R.id.home_lot5_1);
					vh5.imageView2 = (ImageView) convertView.findViewById(R.id.home_lot5_2);
					vh5.imageView3 = (ImageView) convertView.findViewById(R.id.home_lot5_3);
					convertView.setTag(vh5);
					break;
			}
			//对convertView重新布局大小
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, ScreenSupport.getWidth((Activity) mContext) / 2);
			// Each row is half the screen width tall, e.g. a 1080 px wide screen gives 540 px
			// rows. Only freshly inflated views get these params, and recycled views keep them.
			if (convertView != null) {
				convertView.setLayoutParams(layoutParams);
			}
		} else {
			switch (type) {
				case TYPE_1:
					// The holder was stored by the inflate branch of an earlier call for a row of
					// the same type.
					vh1 = (ViewHolder1) convertView.getTag();
					break;
				case TYPE_2:
					vh2 = (ViewHolder2) convertView.getTag();
					break;
				case TYPE_3:
					vh3 = (ViewHolder3) convertView.getTag();
					break;
				case TYPE_4:
					vh4 = (ViewHolder4) convertView.getTag();
					break;
				case TYPE_5:
					vh5 = (ViewHolder5) convertView.getTag();
					break;
			}
		}
		// TYPE_1 reads one template, TYPE_2 reads two, and TYPE_3 to TYPE_5 read three. A shorter
		// PicArray throws IndexOutOfBoundsException, which is caught below, and the slots not yet
		// reached are left empty with no click handler.
		final List<Template> templates = mTemplateArrays.get(position).PicArray;
		// A null PicArray skips binding, so nothing is cleared, loaded or wired for this row.
		if (templates != null) {
			try {
				switch (type) {
					case TYPE_1:
						// Clearing first wipes the image and listener left by the row this view
						// last showed, so an exception partway through leaves blank slots rather
						// than old ones.
						clearSlots(vh1.imageView1);
						ImageUtils.setImg1(mContext, vh1.imageView1, templates.get(0).Path);
						// The listener closes over this row's templates list. Each bind sets a new
						// one, replacing the one captured for the view's previous row.
						vh1.imageView1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(0));
							}
						});
						break;
					case TYPE_2:
						clearSlots(vh2.imageView1, vh2.imageView2);
						ImageUtils.setImg1(mContext, vh2.imageView1, templates.get(0).Path);
						ImageUtils.setImg1(mContext, vh2.imageView2, templates.get(1).Path);
						vh2.imageView1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(0));
							}
						});
						vh2.imageView2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(1));
							}
						});
						break;
					case TYPE_3:
						clearSlots(vh3.imageView1, vh3.imageView2, vh3.imageView3);
						ImageUtils.setImg1(mContext, vh3.imageView1, templates.get(0).Path);
						ImageUtils.setImg1(mContext, vh3.imageView2, templates.get(1).Path);
						ImageUtils.setImg1(mContext, vh3.imageView3, templates.get(2).Path);
						vh3.imageView1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(0));
							}
						});
						vh3.imageView2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(1));
							}
						});
						vh3.imageView3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(2));
							}
						});
						break;
					case TYPE_4:
						clearSlots(vh4.imageView1, vh4.imageView2, vh4.imageView3);
						ImageUtils.setImg1(mContext, vh4.imageView1, templates.get(0).Path);
						ImageUtils.setImg1(mContext, vh4.imageView2, templates.get(1).Path);
						ImageUtils.setImg1(mContext, vh4.imageView3, templates.get(2).Path);
						vh4.imageView1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(0));
							}
						});
						vh4.imageView2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(1));
							}
						});
						vh4.imageView3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(2));
							}
						});
						break;
					case TYPE_5:
						clearSlots(vh5.imageView1, vh5.imageView2, vh5.imageView3);
						ImageUtils.setImg1(mContext, vh5.imageView1, templates.get(0).Path);
						ImageUtils.setImg1(mContext, vh5.imageView2, templates.get(1).Path);
						ImageUtils.setImg1(mContext, vh5.imageView3, templates.get(2).Path);
						vh5.imageView1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(0));
							}
						});
						vh5.imageView2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(1));
							}
						});
						vh5.imageView3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mOnAdClick.back(templates.get(2));
							}
						});
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

	/**
	 * Removes the drawable and the click listener from each given view, for as many views as are
	 * passed.
	 */
	private void clearSlots(ImageView... views) {
		for (ImageView view : views) {
			view.setImageDrawable(null);
			view.setOnClickListener(null);
		}
	}

	/**
	 * Each holder keeps the ImageViews of one layout, so findViewById runs once per inflated view
	 * rather than once per bind.
	 */
	private class ViewHolder1 {
		ImageView imageView1;
	}

	private class ViewHolder2 {
		ImageView imageView1;
		ImageView imageView2;
	}

	private class ViewHolder3 {
		ImageView imageView1;
		ImageView imageView2;
		ImageView imageView3;
	}

	private class ViewHolder4 {
		ImageView imageView1;
		ImageView imageView2;
		ImageView imageView3;
	}

	private class ViewHolder5 {
		ImageView imageView1;
		ImageView imageView2;
		ImageView imageView3;
	}
}
