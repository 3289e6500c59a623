/*
 * A GridView that collects local image files for upload, showing each one as a 70dp thumbnail
 * followed by a trailing "add" tile. Call init first. It stores the activity and the limit,
 * installs the click handler and builds an adapter over string maps. In those maps "isPic" is "0"
 * for the add tile, or "1" for a picture that also has "url" and "name". Tapping the add tile asks
 * the IChoseListener to open the gallery or the camera, and the results come back through
 * onActivityResult or takeSuccess into addPic. Tapping a picture offers removal or a preview.
 */
package view.takePhoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.solrirel.qianjidaojia.a1.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import tools.AbViewUtil;
import tools.Utils;

/**
 * 上传图片
 * 
 */
public class PicsUploadView extends GridView {

	private Activity activity;
	private int maxCount;
	private PicsUploadAp adapter;

	public IChoseListener mIChoseListener;

	/**
	 * Backing list shared with the adapter; when the add tile is present, it is always the last
	 * element.
	 */
	private List<HashMap<String, String>> pics;// 数据

	public PicsUploadView(Context context) {
		this(context, null);
	}

	public PicsUploadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Columns are 70dp wide but stretched, and AUTO_FIT places as many as fit across the grid
		// width.
		setColumnWidth((int) AbViewUtil.dip2px(context, 70));
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		setVerticalSpacing((int) AbViewUtil.dip2px(context, 5));
		setNumColumns(GridView.AUTO_FIT);
	}

	/**
	 * Renders each map either as the add icon or as a downsampled thumbnail of the file at "url".
	 */
	public class PicsUploadAp extends JqAdapter {

		public PicsUploadAp(List<HashMap<String, String>> items, Activity activity) {
			super(items, activity);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh ImageView is built on every call and sized to a 70dp square; FIT_XY fills
			// that square whatever the image's aspect ratio.
			ImageView imageView = new ImageView(activity);
			int width = (int) AbViewUtil.dip2px(PicsUploadView.this.getContext(), 70);
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width, width);
			imageView.setLayoutParams(lp);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			HashMap<String, String> item = items.get(position);
			if (item.get("isPic").equals("0")) {
				imageView.setImageResource(R.drawable.icon_addpic_unfocused);
			} else {
				String url = item.get("url");
				// 直接加载已经拍摄好的图片
				BitmapFactory.Options options = new BitmapFactory.Options();
				// An inSampleSize of 4 decodes at a quarter of the width and height, so a
				// 4000x3000 photo becomes 1000x750, about a sixteenth of the pixels.
				options.inSampleSize = 4;
				Bitmap b = BitmapFactory.decodeFile(url, options);
				imageView.setImageBitmap(b);

			}
			return imageView;
		}
	}

	// ---------------------------------------------业务逻辑

	/**
	 * @param activity
	 * @param maxCount
	 *            设置最多可选取的图片
	 */
	public void init(Activity activity, int maxCount) {
		this.activity = activity;
		this.maxCount = maxCount;
		initOnItemClick();
		// Starts with only the add tile, so a new grid shows one clickable cell.
		pics = new ArrayList<HashMap<String, String>>();

		HashMap<String, String> addItem = new HashMap<String, String>();
		addItem.put("url", "");
		addItem.put("isPic", "0");
		pics.add(addItem);

		adapter = new PicsUploadAp(pics, activity);
		setAdapter(adapter);
	}

	/**
	 * Collects the "name" of every picture entry and skips the add tile. When only the add tile is
	 * present (count 1), it returns null rather than an empty list.
	 */
	public List<String> getPicsName() {
		int count = adapter.getCount();
		if (count <= 1) {
			return null;
		}
		List<String> pics = new ArrayList<String>();
		List<HashMap<String, String>> items = adapter.getItems();
		for (int i = 0; i < count; i++) {
			HashMap<String, String> item = items.get(i);
			if (item.get("isPic").equals("1")) {
				String name = item.get("name");
				pics.add(name);
			}
		}
		return pics;
	}

	/**
	 * 得出字符串aa, bb
	 * 
	 * @return
	 */
	public String getPicsNameStr() {
		List<String> names = getPicsName();
		if (names == null) {
			return "";
		}
		// Arrays.asList wraps the whole list as a single element, so toString gives "[[a, b]]",
		// and stripping the brackets leaves "a, b". Any brackets inside names are stripped as
		// well.
		List<List<String>> asList = Arrays.asList(names);
		String str = asList.toString();
		str=str.replace("[", "");
		str=str.replace("]", "");
		return str;
	}

	private void initOnItemClick() {

		this.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long id) {
				// The clicked entry's "isPic" flag picks the dialog, and in each dialog `which` 0
				// and 1 follow the order of the datas array.
				String isPic = adapter.getItem(position).get("isPic");
				if (isPic.equals("0")) {// 添加图片
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
					builder.setTitle("选择你的操作");
					final String[] datas = new String[] { "图库中选择附件", "照相" };
					builder.setItems(datas, new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) {// 图库上传
								actionGallery();
							}
							if (which == 1) {// 摄像
								actionCamera();
							}
						}
					});
					builder.show();
				} else { // 查看图片

					AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
					builder.setTitle("选择你的操作");
					String[] datas = new String[] { "移除", "预览" };
					builder.setItems(datas, new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) {
								actionDeletePic(activity, position);
							}
							if (which == 1) {
								actionViewPic(activity, position);
							}
						}
					});

					builder.show();

				}
			}
		});
	}

	public void actionViewPic(Object data, final Object... params) {
		// The position is read from the first vararg and must be an Integer; the click handler
		// passes the activity as data, then the clicked position.
		int position = (Integer) params[0];
		HashMap<String, String> item = adapter.getItem(position);
		String url = item.get("url");
		AlertDialog dlg = new AlertDialog.Builder(getContext()).create();
		dlg.show();
		Window window = dlg.getWindow();

		ImageView imageView = new ImageView(activity);

		android.widget.AbsListView.LayoutParams atr = new AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.WRAP_CONTENT,
				android.widget.AbsListView.LayoutParams.WRAP_CONTENT);

		imageView.setLayoutParams(atr);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// The URI is set first, then the bitmap decoded at half width and height (inSampleSize 2)
		// replaces it.
		imageView.setImageURI(Uri.parse(url));
		// 直接加载已经拍摄好的图片
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 压缩图片宽高为原来的二分之一
		options.inSampleSize = 2;

		final Bitmap b = BitmapFactory.decodeFile(url, options);

		imageView.setImageBitmap(b);

		// The content view is set after show(), once the dialog's window exists.
		if (null != window) {

			window.setContentView(imageView);
		}

		// The preview bitmap is recycled on dismiss to free its pixels, and the isRecycled check
		// avoids recycling it twice.
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				if (null != b && !b.isRecycled()) {
					b.recycle();
				}
			}
		});
	}

	// 删除一条
	public void actionDeletePic(Object data, final Object... params) {
		int position = (Integer) params[0];
		// The last item is checked before removal; if it is not the add tile, the grid was full
		// with no add tile, so one is appended again.
		int count = adapter.getCount();
		// Example: with maxCount 3 and three pictures the list holds no add tile, so after the
		// removal a new add tile is appended at the end.
		boolean hasAddTile = "0".equals(adapter.getItem(count - 1).get("isPic"));
		adapter.removeItemAt(position);
		if (!hasAddTile) {
			
			HashMap<String, String> addItem = new HashMap<String, String>();
			addItem.put("url", "");
			addItem.put("isPic", "0");
			adapter.insertItem(adapter.getCount(), addItem, true);
		}
	}

	public void actionGallery() {
		if (mIChoseListener != null) {
			mIChoseListener.actionGallery();
		}
	}

	public void actionCamera() {
		if (mIChoseListener != null) {
			mIChoseListener.actionCamera();
		}
	}

	private void addPic(String url, String name) {
		// The new picture is inserted before the last entry, which is the add tile. If the count
		// of entries before the last then equals maxCount, that last entry (the tile) is dropped.
		// For example, with maxCount 3 and two pictures, the list becomes three pictures plus the
		// tile, pos is 3 and the tile is removed.
		int pos = adapter.getCount() - 1;
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("url", url);
		item.put("isPic", "1");
		item.put("name", name);
		adapter.insertItem(pos, item, true);
		pos = adapter.getCount() - 1;
		if (maxCount == pos) {
			adapter.removeItemAt(pos);
		}
	}

	/**
	 * Request codes matched in onActivityResult. The host must start the gallery and camera with 4
	 * and 5 and forward its results here.
	 */
	private final static int REQUEST_CODE_CHOOSE_GALLERY = 4;
	private final static int REQUEST_CODE_TAKE_PIC = 5;

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_CHOOSE_GALLERY && resultCode == Activity.RESULT_OK && null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// A gallery result is a content Uri, and querying its MediaStore DATA column yields
			// the file path, used as both url and name.
			Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String imgUrl = cursor.getString(columnIndex);
				addPic(imgUrl, imgUrl);
				cursor.close();
			}
		} else if (requestCode == REQUEST_CODE_TAKE_PIC && resultCode == Activity.RESULT_OK) {
			// A camera result carries no path here, so it uses imgUrl, the output file that
			// useCamera gave the camera.
			addPic(imgUrl, imgUrl);
		} else if (requestCode == REQUEST_CODE_TAKE_PIC && resultCode == Activity.RESULT_CANCELED) {
			// A cancelled shot clears the remembered path.
			imgUrl = null;
		} else if (requestCode == REQUEST_CODE_CHOOSE_GALLERY && resultCode == Activity.RESULT_CANCELED) {
			imgUrl = null;
		}
	}

	private String imgUrl;

	/**
	 * Adds a picture whose path the caller already knows, using that path as its name too.
	 */
	public void takeSuccess(String path) {
		addPic(path, path);
	}

	// --------------------------------------------------工具方法

	// 拍照图片在sd的路径
	public String useCamera(Activity activity, int requestCode) {

		// The output file comes from getPicUri; with no mounted storage it returns null and no
		// camera is started.
		Uri uri = getPicUri(activity);
		if (uri == null) {
			return null;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// The path is remembered so that onActivityResult can add the file once the camera reports
		// success.
		imgUrl = uri.getPath();
		activity.startActivityForResult(intent, requestCode);
		return imgUrl;
	}

	public Uri getPicUri(Context activity) {

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// Named by the current time in milliseconds, so each shot gets its own file under
				// DCIM/Camera.
				File file = new File(dir, System.currentTimeMillis() + ".jpg");
				Uri uri = Uri.fromFile(file);
				return uri;
			} catch (Exception e) {
				Log.w("uploadView", "not fund dir>>" + e.getMessage());
			}
		} else {
			Utils.MyToast("当前没有SD卡");
		}
		return null;
	}

	public static void userGallery(Activity activity, int requestCode) {
		// Opens the system picker over external images; the result reaches onActivityResult's
		// gallery branch only when requestCode is 4.
		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(i, requestCode);
	}

	/**
	 * Callbacks the host implements to start the gallery or camera; with no listener set, the
	 * add-tile choices do nothing.
	 */
	public interface IChoseListener {
		public void actionGallery();

		public void actionCamera();
	}

	public void setIChoseListener(IChoseListener IChoseListener) {
		this.mIChoseListener = IChoseListener;
	}

}
