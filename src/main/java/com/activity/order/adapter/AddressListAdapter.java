/*
 * Shows the user's saved addresses as list rows and lets each row be edited, deleted or toggled as
 * the default. Edit opens AddressEditActivity with the address id. Delete and default toggling
 * first ask for confirmation in a two-button dialog, then send a GET request that carries the
 * logged-in member's user id. A successful delete removes the entry from the shared list and
 * redraws, whereas a successful default change leaves the list as it is and only calls the
 * OnUpdateI listener. A failed request, a null parse result or a non-zero status each shows the
 * same toast.
 */
package com.activity.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.order.AddressEditActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;
import com.model.order.Address;
import com.model.user.Member;

import java.util.List;

import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class AddressListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Address> mAddresses;
    private LayoutInflater layoutInflater;
    /**
     * Optional; when null, a successful default change has no visible effect from this class.
     */
    private OnUpdateI mOnUpdateI;

    public void setOnUpdateI(OnUpdateI mOnUpdateI) {
        this.mOnUpdateI = mOnUpdateI;
    }

    public AddressListAdapter(Context mContext, List<Address> mAddresses) {
        super();
        this.mContext = mContext;
        this.mAddresses = mAddresses;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mAddresses == null ? 0 : mAddresses.size();
    }

    @Override
    public Address getItem(int position) {
        return mAddresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is given; the holder built once is kept in the
            // tag and reused.
            convertView = layoutInflater.inflate(R.layout.item_address, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    /**
     * Called for every row shown, so all listeners are replaced on each bind and capture the
     * current position and address.
     */
    private void initializeViews(final Address mAddress, ViewHolder holder, final int position) {
        holder.tvTag.setText(mAddress.AddrTag);
        // 1 marks the default address: the badge is shown together with the widget_checkbox_o
        // image, while any other value hides the badge and uses widget_checkbox_n.
        if (mAddress.AddrIsDefault == 1) {
            holder.imgDefault.setVisibility(View.VISIBLE);
            holder.imgSetDefault.setImageResource(R.drawable.widget_checkbox_o);
        } else {
            holder.imgDefault.setVisibility(View.GONE);
            holder.imgSetDefault.setImageResource(R.drawable.widget_checkbox_n);
        }
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent starter = new Intent(mContext, AddressEditActivity.class);
                starter.putExtra("AddrId", mAddress.AddrId);
                mContext.startActivity(starter);
            }
        });
        // Deletion needs a confirmation; choosing no does nothing.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils(mContext).showTwoBtn("确认删除该地址吗？", new CustomDialog.OnTwoBtnOnClick() {
                    @Override
                    public void yes() {
                        deleteAddress(position);
                    }

                    @Override
                    public void no() {
                    }
                });
            }

        });
        holder.lytDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetDefault(position);
            }
        });
        holder.tvName.setText(mAddress.AddrUserName);
        holder.tvPhone.setText(mAddress.AddrUserTel);
        holder.tvStation.setText(mAddress.AddrContent);
    }

    /**
     * Builds the prompt from the value the toggle would set: a current default (1) gives flag 0
     * and the cancel prompt, anything else gives flag 1 and the set prompt.
     */
    private void isSetDefault(final int position) {
        int flag;
        if (1 == mAddresses.get(position).AddrIsDefault) {
            flag = 0;
        } else {
            flag = 1;
        }
        String str;
        if (flag == 1) {
            str = "确认设置为默认地址？";
        } else {
            str = "确认取消默认地址？";
        }
        new DialogUtils(mContext).showTwoBtn(str, new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                setDefaultAddress(position);
            }

            @Override
            public void no() {
            }
        });
    }

    private void setDefaultAddress(final int position) {
        // With no logged-in member the method returns without a request or message.
        Member mMember = LoginHelper.getMember(mContext);
        if (mMember != null) {
            // The flag is read again here, at confirmation time, from the list entry at the
            // captured position; e.g. AddrIsDefault 1 sends Flag=0, and 0 sends Flag=1.
            int mId = mAddresses.get(position).AddrId;
            int flag;
            if (1 == mAddresses.get(position).AddrIsDefault) {
                flag = 0;
            } else {
                flag = 1;
            }
            String url = "/UpdateUserAddressDefault?UserId=" + mMember.getUserId() + "&AddrId=" + mId + "&Flag=" + flag;
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    // Status 0 is the only success case; a null parse result or any other status
                    // falls to the same toast as a failed request.
                    CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                    if (commonModel == null) {
                        Utils.MyToast("网络不给力呀~");
                        return;
                    }
                    if (commonModel.getStatus() == 0) {
                        if (mOnUpdateI != null) {
                            // The local AddrIsDefault values are not changed here, so the row
                            // keeps its old look unless the listener changes the data.
                            mOnUpdateI.back();
                        }
                    } else {
                        Utils.MyToast("网络不给力呀~");
                    }
                }

                @Override
                public void mFailure(Exception mException, String mResult) {
                    Utils.MyToast("网络不给力呀~");
                }
            });

        }
    }

    private void deleteAddress(final int position) {
        Member mMember = LoginHelper.getMember(mContext);
        if (mMember != null) {
            // The Address is captured before the request so the success handler removes that
            // object rather than whatever sits at the index when the reply arrives.
            final Address mAddress = mAddresses.get(position);
            int mId = mAddress.AddrId;
            // The id goes in the AddrIdArray parameter, here holding a single id.
            String url = "/DeleteUserAddress?UserId=" + mMember.getUserId() + "&AddrIdArray=" + mId;
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                    if (commonModel == null) {
                        Utils.MyToast("网络不给力呀~");
                        return;
                    }
                    if (commonModel.getStatus() == 0) {
                        Utils.MyToast("删除成功");
                        // The adapter holds the same list reference passed to its constructor, so
                        // this removal changes the caller's list as well.
                        mAddresses.remove(mAddress);
                        notifyDataSetChanged();
                    } else {
                        Utils.MyToast("网络不给力呀~");
                    }
                }

                @Override
                public void mFailure(Exception mException, String mResult) {
                    Utils.MyToast("网络不给力呀~");
                }
            });

        }
    }

    /**
     * Plain holder filled by findViewById once per inflated row.
     */
    protected class ViewHolder {
        private TextView tvTag;
        private ImageView imgDefault;
        private ImageView imgSetDefault;
        private TextView tvSetDefault;
        private LinearLayout lytDefault;
        private TextView tvEdit;
        private TextView tvDelete;
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvStation;
        private TextView tvAddress;

        public ViewHolder(View view) {
            this.tvTag = (TextView) view.findViewById(R.id.tv_tag);
            this.imgDefault = (ImageView) view.findViewById(R.id.img_default);
            this.imgSetDefault = (ImageView) view.findViewById(R.id.img_set_default);
            this.tvSetDefault = (TextView) view.findViewById(R.id.tv_set_default);
            this.lytDefault = (LinearLayout) view.findViewById(R.id.lyt_default);
            this.tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            this.tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            this.tvStation = (TextView) view.findViewById(R.id.tv_station);
            this.tvAddress = (TextView) view.findViewById(R.id.tv_address);
        }
    }

    /**
     * Callback to the adapter's owner, invoked after the server accepts a default-address change.
     */
    public interface OnUpdateI {
        void back();

    }

}
