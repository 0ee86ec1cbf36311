/*
 * Shows the same device rows as MyCardAdaper, plus a description line that is visible only for
 * devices whose isFake is true. Tapping the radio icon of an unselected device opens a switch
 * confirm dialog. Tapping the row opens a list dialog of options built for that device, and
 * DeviceOptionsDialogListener receives the holder and the view. The holder keeps the row position
 * set by getView and reloads device from the shared list on each click. selectDevice, unbindDevice
 * and refreshUser then call the api/user and api/bind endpoints while the adapter's one
 * ProgressDialog is shown.
 */
package cn.obterel.scard.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.meta.DeviceVO;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.List;

public class MyCardVipAdaper extends BaseAdapter {
	/**
	 * The caller's list is used directly; the methods below change it in place and then notify the
	 * view.
	 */
	protected List<DeviceVO> devices;
	ProgressDialog progressDialog;
	Context context;

	public MyCardVipAdaper(List<DeviceVO> list, Context context) {
		this.devices = list;
		this.context = context;
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgress(0);
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addDevices(List<DeviceVO> array) {
		devices.addAll(array);
		notifyDataSetChanged();
	}

	public void clearDevices() {
		devices.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycard_vip, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		DeviceVO item = devices.get(position);
		// Saved so the click handlers can look up the device for this row.
		holder.position = position;
		holder.txtTitle.setText(item.getDeviceName());

		if (item.isSelected()) {
			holder.radioImage.setImageResource(R.drawable.radio_true);
		} else {
			holder.radioImage.setImageResource(R.drawable.radio_false);
		}
		// Visibility is set in both branches because a recycled row may still hold the state left
		// by the previous device.
		if (item.isFake()) {
			holder.txtDescription.setVisibility(View.VISIBLE);
		} else {
			holder.txtDescription.setVisibility(View.GONE);
		}
		return convertView;
	}

	public void removeDevice(int position) {
		devices.remove(position);
		notifyDataSetChanged();
	}

	class ViewHolder {
		final MyCardVipAdaper adapter = MyCardVipAdaper.this;
		@Bind(R.id.txt_title)
		public TextView txtTitle;
		@Bind(R.id.txt_description)
		public TextView txtDescription;
		@Bind(R.id.img_radio_card)
		public ImageView radioImage;
		int position;
		DeviceVO device = null;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@OnClick(R.id.img_radio_card)
		public void updateDevice() {
			device = devices.get(position);
			// For the device that is already selected nothing happens, so no dialog is shown.
			if (!device.isSelected()) {
				DialogHelper.showConfirmDialog(context, context.getString(R.string.alert),
						"\u786e\u8ba4\u5207\u6362\u4e3a " + device.getDeviceName() + "\uff1f", context.getString(R.string.yes),
						context.getString(R.string.cancel), new VipSwitchConfirmCallback(this));
			}

		}

		@OnClick(R.id.layout_mycard)
		public void onClickLayout(View view) {
			device = devices.get(position);
			// Two entries are always added, a third only when DialogHelper.isVip() is true and the
			// device is fake, and a last one when the device is not selected; for example, a VIP
			// user tapping an unselected fake device gets four entries, while a selected ordinary
			// device gets two.
			List<String> list = new ArrayList<String>();
			list.add("\u8bbe\u5907\u4fe1\u606f");
			list.add("\u89e3\u9664\u7ed1\u5b9a");
			if (DialogHelper.isVip() && device.isFake()) {
				list.add("\u5347\u7ea7\u4e3aVIP");
			}
			if (!device.isSelected())
				list.add("\u5207\u6362\u8bbe\u5907");
			// The array keeps the order in which the options were added.
			String[] item = list.toArray(new String[list.size()]);
			DialogHelper.showListDialog(view.getContext(), item, new DeviceOptionsDialogListener(this, view));
		}

		/**
		 * Follows the same rules as MyCardAdaper.deleteDevice: a selected device gets only a
		 * notice with a null callback while other devices exist; otherwise a master device gets
		 * the warning with ResetWarningCallback and any other device gets a delete confirm with
		 * VipDeleteConfirmCallback.
		 */
		public void deleteDevice() {
			device = devices.get(position);
			// With three devices and the selected one tapped, the first branch runs; with a single
			// device the check falls through even when that device is selected.
			if (device.isSelected() && devices.size() != 1) {
				DialogHelper.showConfirmDialog(context, context.getString(R.string.alert), "\u8bf7\u5148\u5207\u6362\u4e3a\u5176\u4ed6\u5b66\u751f\uff0c\u518d\u89e3\u7ed1\u6b64\u5b66\u751f", context.getString(R.string.yes), context.getString(R.string.cancel), null);
			} else {
				if (device.isMaster()) {
					DialogHelper
							.showConfirmDialog(context, context.getString(R.string.alert), "\u5373\u5c06\u6e05\u9664\u6240\u6709\u4e0e\u8be5\u5b66\u751f\u76f8\u5173\u7684\u6570\u636e\u4e0e\u7ed1\u5b9a\u5173\u7cfb\uff0c\u8c28\u614e\u64cd\u4f5c\uff01\u5efa\u8bae\u60a8\u5148\u5728\u5bb6\u5ead\u6210\u5458\u9875\u9762\uff0c\u5c06\u4e3b\u5bb6\u957f\u6743\u9650\u8f6c\u7ed9\u5176\u4ed6\u5bb6\u5ead\u6210\u5458", context.getString(R.string.yes), context.getString(R.string.cancel),
									new ResetWarningCallback(this));
				} else {
					DialogHelper.showConfirmDialog(context, context.getString(R.string.alert), "\u786e\u5b9a\u8981\u5220\u9664 " + device.getDeviceName() + "\uff1f", context.getString(R.string.yes),
							context.getString(R.string.cancel), new VipDeleteConfirmCallback(this));
				}
			}
		}
		// Deletes this device's binding on the server.
		final void unbindDevice(boolean needCheck) {
			if (!progressDialog.isShowing())
				progressDialog.show();

			// The device's bind id becomes the last path segment; the holder goes to
			// UnbindResponseHandler.
			ApiClient.delete("api/bind/" + device.getBindid(), null, new UnbindResponseHandler(this));

		}
		/**
		 * Needs device set by a click handler; it sends a PUT to api/user with selectedDeviceId
		 * set to device.getId(), and SwitchDeviceResponseHandler receives the holder.
		 */
		final void selectDevice() {
			if (!progressDialog.isShowing())
				progressDialog.show();

			RequestParams params = new RequestParams();
			params.put("selectedDeviceId", device.getId());
			ApiClient.put("api/user", params, new SwitchDeviceResponseHandler(this));
		}

		final void refreshUser() {
			// Fetches api/user with no parameters, and UserInfoResponseHandler receives the
			// holder.
			ApiClient.get("api/user", null, new UserInfoResponseHandler(this));
		}
	}
}
