/*
 * Binds a list of HomeFunction entries to rows that show a button image, a text label, an optional
 * tip badge and an optional text color. getView inflates item_function_recycler only when no view
 * is recycled and keeps a ViewHolder in its tag. initializeViews then sets every field from the
 * entry. A tap on the row's RelativeLayout reports the position and entry to the IFunctionBack
 * passed to the constructor, if one was given.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;
import com.model.ad.HomeFunction;

import java.util.List;

import tools.ImageUtils;
import tools.Utils;

public class ItemFunctionAdapter extends BaseAdapter {

	private List<HomeFunction> mHomeFunctions;
	private Context mContext;
	private LayoutInflater layoutInflater;
	private IFunctionBack mIFunctionBack;

	public ItemFunctionAdapter(Context context, List<HomeFunction> homeFunctions, IFunctionBack iFunctionBack) {
		this.mContext = context;
		this.mHomeFunctions = homeFunctions;
		this.mIFunctionBack = iFunctionBack;
		layoutInflater = LayoutInflater.from(context);
	}

	public interface IFunctionBack {
		void back(int position, HomeFunction homeFunction);
	}

	@Override
	public int getCount() {
		return mHomeFunctions == null ? 0 : mHomeFunctions.size();
	}

	@Override
	public HomeFunction getItem(int i) {
		return mHomeFunctions.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			// Inflating with a null parent means the root's layout_ attributes in the XML are not
			// applied.
			view = layoutInflater.inflate(R.layout.item_function_recycler, null);
			ViewHolder holder = new ViewHolder(view);
			view.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		final HomeFunction homeFunction = getItem(position);
		//设置图片
		initializeViews(homeFunction, holder, position);

		return view;
	}

	private void initializeViews(final HomeFunction homeFunction, ViewHolder holder, final int position) {
		ImageUtils.setImg(mContext, holder.imgFunction, homeFunction.ButtonImage);
		// Both branches set visibility, so a recycled row drops a badge left over from its
		// previous entry when Utils.isNulls reports this tip empty.
		if (Utils.isNulls(homeFunction.ButtonTip)) {
			holder.mTvTag.setVisibility(View.GONE);
		} else {
			holder.mTvTag.setVisibility(View.VISIBLE);
			holder.mTvTag.setText(homeFunction.ButtonTip);
		}
		// A new listener is set on each bind, capturing this call's position and entry; with no
		// callback the tap is ignored.
		holder.mRelFunction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (mIFunctionBack != null) {
					mIFunctionBack.back(position, homeFunction);
				}
			}
		});
		//设置文字
		holder.tvFunction.setText(homeFunction.ButtonText);
		// Color.parseColor throws IllegalArgumentException on strings it cannot read. An empty or
		// unreadable ButtonColor leaves the layout's default text color.
		holder.tvFunction.setTextColor(holder.mDefaultTextColor);
		if (!Utils.isNulls(homeFunction.ButtonColor)) {
			try {
				holder.tvFunction.setTextColor(Color.parseColor(homeFunction.ButtonColor));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected class ViewHolder {
		private RelativeLayout mRelFunction;
		private ImageView imgFunction;
		private TextView tvFunction;
		private TextView mTvTag;
		/**
		 * Read once in the constructor from the freshly inflated TextView, before any entry colors
		 * it. This lets initializeViews reset a recycled row to the layout's own color.
		 */
		private ColorStateList mDefaultTextColor;

		public ViewHolder(View view) {
			mRelFunction = (RelativeLayout) view.findViewById(R.id.rel_function);
			imgFunction = (ImageView) view.findViewById(R.id.img_function);
			tvFunction = (TextView) view.findViewById(R.id.tv_function);
			mTvTag = (TextView) view.findViewById(R.id.tv_tag);
			mDefaultTextColor = tvFunction.getTextColors();
		}
	}
}
