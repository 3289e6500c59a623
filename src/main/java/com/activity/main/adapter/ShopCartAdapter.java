/*
 * Binds shopping-cart rows to a list view, one row per ShopCartSelect wrapping a ShopCart, and
 * sends quantity and delete requests over HTTP. The isEdit flag switches rows between picking
 * items to delete (isEditSelect) and picking items to pay for (isSelect). A quantity change
 * updates the local ShopCart count only after the server answers Status 0, then asks ReShowPrice
 * to recompute the total. A confirmed delete instead asks ReShowPrice to reload the whole cart.
 * Without a ReShowPrice set, both callbacks are skipped.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.main.view.ReShowPrice;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.ShopCart;
import com.model.order.ShopCartSelect;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tools.ImageUtils;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class ShopCartAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Built once from the constructor's context and reused by getView to inflate item_cart rows.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Holds the caller's list itself, so the selection flags and counts changed here are seen by
	 * the caller's code too.
	 */
	private List<ShopCartSelect> shopCartSelects = null;
	/**
	 * When true, rows hide the delete text and the checkbox toggles isEditSelect instead of
	 * isSelect.
	 */
	private boolean isEdit;
	/**
	 * Optional host callback; it is null until setReShowPrice is called.
	 */
	private ReShowPrice reShowPrice;

	public ShopCartAdapter(Context context, List<ShopCartSelect> mShopCart) {
		this.mContext = context;
		this.shopCartSelects = mShopCart;
		inflater = LayoutInflater.from(context);
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public void setReShowPrice(ReShowPrice reShowPrice) {
		this.reShowPrice = reShowPrice;
	}

	@Override
	public int getCount() {
		return shopCartSelects == null ? 0 : shopCartSelects.size();
	}

	@Override
	public Object getItem(int position) {
		return shopCartSelects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_cart, null);
			holder.mTvState = (TextView) convertView.findViewById(R.id.tv_state);
			holder.mCheckBox = (ImageView) convertView.findViewById(R.id.cb); // 选择按钮
			holder.mImageView = (ImageView) convertView.findViewById(R.id.goods_img); // 商品图片
			holder.mTvShopCartName = (TextView) convertView.findViewById(R.id.entrust_shopping_cart_name); // 商品名字
			holder.mTvShopCartPrice = (TextView) convertView.findViewById(R.id.entrust_shopping_cart_price); // 商品价格
			holder.mTvDelete = (TextView) convertView.findViewById(R.id.delete_item_tv);
			holder.mTvAttr = (TextView) convertView.findViewById(R.id.entrust_attr);
			holder.mCartR = (ImageView) convertView.findViewById(R.id.cart_r);
			holder.mTvCartNum = (TextView) convertView.findViewById(R.id.cart_num);
			holder.mCartA = (ImageView) convertView.findViewById(R.id.cart_a);
			holder.mRelCutAdd = (RelativeLayout) convertView.findViewById(R.id.rel_cut_add);
			holder.mRelNoEdit = (RelativeLayout) convertView.findViewById(R.id.rel_no_edit);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Rows whose item is not usable keep their space but hide the minus and plus controls, and
		// are dimmed to half opacity.
		if (shopCartSelects.get(position).isUseful) {
			holder.mRelCutAdd.setVisibility(View.VISIBLE);
			holder.mRelNoEdit.setAlpha(1f);
		} else {
			holder.mRelCutAdd.setVisibility(View.INVISIBLE);
			holder.mRelNoEdit.setAlpha(0.5f);
		}

		holder.mTvCartNum.setText(String.valueOf(shopCartSelects.get(position).mShopCar.GoodsCount));
		// Listeners are set again on every bind because a recycled row may now show a different
		// position, and each listener captures that position.
		holder.mCartR.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShopCart shopCart = shopCartSelects.get(position).mShopCar;
				int nowNum = shopCart.GoodsCount;
				// The count is not changed here: at 1 a toast is shown and no request is sent,
				// otherwise a count of 3 sends a request for 2 and the row updates only once the
				// server accepts it.
				if (nowNum <= 1)
					Utils.MyToast("不能再小了");
				else
					reSetShopCartNum(shopCart, --nowNum);
			}
		});
		holder.mCartA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShopCart shopCart = shopCartSelects.get(position).mShopCar;
				int nowNum = shopCart.GoodsCount;
				// The plus button has no upper limit here; a count of 4 sends a request for 5.
				reSetShopCartNum(shopCart, ++nowNum);
			}
		});
		ImageUtils.setImg(mContext, holder.mImageView, shopCartSelects.get(position).mShopCar.GoodsThumbImg1);
		holder.mTvShopCartName.setText(shopCartSelects.get(position).mShopCar.GoodsName);
		String priceStr = "￥" + Utils.formatDouble(shopCartSelects.get(position).mShopCar.GoodsPrice);
		String attrStr = shopCartSelects.get(position).mShopCar.GoodsAttributeName + "";
		holder.mTvShopCartPrice.setText(priceStr);
		holder.mTvAttr.setText(attrStr);
		holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A single item is wrapped in a list so that it follows the same
				// confirm-and-delete path as a multi-item delete passed to showDeleteDialog.
				List<ShopCart> mShopCart = new ArrayList<>();
				mShopCart.add(shopCartSelects.get(position).mShopCar);
				showDeleteDialog(mShopCart);
			}
		});
		holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In edit mode only the delete selection changes and the total is left alone;
				// otherwise the checkout selection flips and the price is recomputed. Both paths
				// redraw so the tick image follows the flag.
				if (isEdit)
					shopCartSelects.get(position).isEditSelect = !shopCartSelects.get(position).isEditSelect;
				else {
					shopCartSelects.get(position).isSelect = !shopCartSelects.get(position).isSelect;
					updatePrice();
				}
				notifyDataSetChanged();
			}
		});
		// In edit mode every row shows its checkbox, unusable ones included; outside it, unusable
		// rows show the state label in place of the checkbox, so they cannot be ticked for
		// checkout.
		if (isEdit) {
			holder.mTvDelete.setVisibility(View.INVISIBLE);
			holder.mTvState.setVisibility(View.GONE);
			holder.mCheckBox.setVisibility(View.VISIBLE);
			if (shopCartSelects.get(position).isEditSelect)
				holder.mCheckBox.setImageResource(R.drawable.cart_ok);
			else
				holder.mCheckBox.setImageResource(R.drawable.cart_no);
		} else {
			holder.mTvDelete.setVisibility(View.VISIBLE);
			if (shopCartSelects.get(position).isUseful) {
				holder.mTvState.setVisibility(View.GONE);
				holder.mCheckBox.setVisibility(View.VISIBLE);
			} else {
				holder.mTvState.setVisibility(View.VISIBLE);
				holder.mCheckBox.setVisibility(View.GONE);
			}
			if (shopCartSelects.get(position).isSelect)
				holder.mCheckBox.setImageResource(R.drawable.cart_ok);
			else
				holder.mCheckBox.setImageResource(R.drawable.cart_no);
		}

		return convertView;
	}

	private void updatePrice() {
		if (reShowPrice != null)
			reShowPrice.showPrice();
	}

	private void reGetCartList() {
		if (reShowPrice != null)
			reShowPrice.getCartList(true);
	}

	/**
	 * Deletes nothing until the user confirms; choosing no closes the dialog with no request.
	 */
	public void showDeleteDialog(final List<ShopCart> mShopCart) {
		final DialogUtils dialogUtils = new DialogUtils(mContext);
		dialogUtils.showTwoBtn("确定删除选中的商品吗?", new CustomDialog.OnTwoBtnOnClick() {
			@Override
			public void yes() {
				deleteByItem(mShopCart);
			}

			@Override
			public void no() {

			}
		});
	}

	/**
	 * Caches each row's child views, stored as the row's tag, so findViewById runs only when a row
	 * is first inflated.
	 */
	private static class ViewHolder {
		ImageView mCheckBox, mImageView, mCartR, mCartA;
		TextView mTvShopCartName, mTvShopCartPrice, mTvDelete, mTvAttr, mTvCartNum, mTvState;
		RelativeLayout mRelCutAdd, mRelNoEdit;
	}

	private void deleteByItem(List<ShopCart> mShopCart) {
		// Attribute ids are joined with commas and the trailing comma is cut off, so ids 12 and 15
		// become "12,15".
		StringBuilder deleteIds = new StringBuilder();
		for (ShopCart shopCart : mShopCart)
			deleteIds.append(shopCart.GoodsAttributeId + ",");

		String str = deleteIds.toString();
		str = str.substring(0, str.length() - 1);

		String url = "/DeleteMultiShopCar?UserId=" + LoginHelper.getUId(mContext) + "&GoodsAttributeId=" + str;

		new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
			@Override
			public void mSuccess(String mResult) {
				parseDeleteResult(mResult);
			}

			@Override
			public void mFailure(Exception e, String msg) {
				Utils.MyToast("网络不给力呀~");
			}
		});
	}

	/**
	 * Status keeps -1 when the reply cannot be parsed; because Status is read before Message, a
	 * missing Message leaves the parsed Status in place. Only Status 0 counts as success.
	 */
	private void parseDeleteResult(String mResult) {
		int Status = -1;
		try {
			JSONObject jsonObject = new JSONObject(mResult);
			Status = jsonObject.getInt("Status");
			jsonObject.getString("Message");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Status != -1 && Status == 0) {
			// The host reloads the cart rather than removing rows from this list.
			reGetCartList();
		} else {
			Utils.MyToast("网络不给力呀~");
		}
	}

	private void reSetShopCartNum(final ShopCart shopCart, final int GoodsCount) {
		// With no logged-in member, no request is sent and the user gets no message.
		final Member member = LoginHelper.getMember(mContext);
		int StationId = DBUtil.getAgentId(mContext);
		if (member != null) {
			String url = "/UpdateShopCar?UserId=" + member.getUserId() + "&StationId=" + StationId + "&GoodsAttributeId="
					+ shopCart.GoodsAttributeId + "&GoodsCount=" + GoodsCount + "&GoodsId=" + shopCart.GoodsId;

			new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
				@Override
				public void mSuccess(String mResult) {
					parseResult(mResult, shopCart, GoodsCount);
				}

				@Override
				public void mFailure(Exception e, String msg) {
					Utils.MyToast("网络不给力呀~");
				}
			});
		}
	}

	/**
	 * Parses the reply the same way as parseDeleteResult. On success it writes the new count into
	 * the ShopCart object held in the list, redraws the rows and then recomputes the total.
	 */
	private void parseResult(String mResult, ShopCart shopCart, int GoodsCount) {
		int Status = -1;
		try {
			JSONObject jsonObject = new JSONObject(mResult);
			Status = jsonObject.getInt("Status");
			jsonObject.getString("Message");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Status != -1 && Status == 0) {
			shopCart.GoodsCount = GoodsCount;
			notifyDataSetChanged();
			updatePrice();
		} else {
			Utils.MyToast("网络不给力呀~");
		}
	}

}
