/*
 * Adapter that shows a list of DeviceVO entries as rows, each with the device name and a radio
 * icon marking the selected device. getView reuses convertView through the ViewHolder tag and
 * records the row position in the holder. The holder's click handlers read the device at that
 * position from the shared devices list and open confirm dialogs whose callbacks receive the
 * holder. selectDevice, refreshUser and unbindDevice then call the api/user and api/bind
 * endpoints, showing the adapter's single ProgressDialog, which every holder shares.
 */
package cn.obterel.scard.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import java.util.List;

public class MyCardAdaper extends BaseAdapter {
	/**
	 * The constructor keeps the caller's list by reference, so addDevices, clearDevices and
	 * removeDevice also change the caller's list.
	 */
	protected List<DeviceVO> devices;
	ProgressDialog progressDialog;
	Context context;

	public MyCardAdaper(List<DeviceVO> list, Context context) {
		devices = list;
		this.context = context;
		// One dialog is created per adapter and used by the network calls of every row.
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
		// The id is the list position, so it changes when an earlier item is removed.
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

		// A recycled view already carries its holder as a tag; only a fresh inflation creates and
		// tags a new holder.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycard, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}

		final DeviceVO item = devices.get(position);
		// This must be set on every bind because a recycled holder moves between positions, and
		// the click handlers read devices.get(position).
		holder.position = position;
		holder.txtTitle.setText(item.getDeviceName());

		if (item.isSelected()) {
			holder.radioImage.setImageResource(R.drawable.radio_true);
		} else {
			holder.radioImage.setImageResource(R.drawable.radio_false);
		}
		return convertView;
	}

	/**
	 * Throws IndexOutOfBoundsException when position is outside 0 to size-1; later rows shift down
	 * by one.
	 */
	public void removeDevice(int position) {
		devices.remove(position);
		notifyDataSetChanged();
	}

	class ViewHolder {
		final MyCardAdaper adapter = MyCardAdaper.this;
		@Bind(R.id.txt_title)
		public TextView txtTitle;
		@Bind(R.id.img_radio_card)
		public ImageView radioImage;
		@Bind(R.id.btn_card)
		public Button btnCard;
		/**
		 * Index into devices set by getView; device is filled from it only when a click handler
		 * runs.
		 */
		int position;
		DeviceVO device = null;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@OnClick({ R.id.txt_title, R.id.img_radio_card })
		public void updateDevice(View view) {
			// Stores the clicked device in the holder field that selectDevice later reads for its
			// id.
			device = devices.get(position);
			DialogHelper.showConfirmDialog(context, context.getString(R.string.alert), "\u786e\u8ba4\u5207\u6362\u4e3a " + device.getDeviceName() + "\uff1f",
					context.getString(R.string.yes), context.getString(R.string.cancel), new SwitchConfirmCallback(this));
		}

		@OnClick(R.id.btn_card)
		public void deleteDevice() {
			device = devices.get(position);
			// A selected device may be unbound only when it is the only one; otherwise only a
			// notice is shown, with no callback. A master device gets a separate warning and
			// ResetConfirmListener instead of DeleteConfirmCallback.
			if (device.isSelected() && devices.size() != 1) {
				DialogHelper.showConfirmDialog(context, context.getString(R.string.alert), "\u8bf7\u5148\u5207\u6362\u4e3a\u5176\u4ed6\u5b66\u751f\uff0c\u518d\u89e3\u7ed1\u6b64\u5b66\u751f", context.getString(R.string.yes), context.getString(R.string.cancel), null);
			} else {
				if (!device.isMaster()) {
					DialogHelper.showConfirmDialog(context, context.getString(R.string.alert), "\u786e\u5b9a\u8981\u5220\u9664 " + device.getDeviceName() + "\uff1f", context.getString(R.string.yes),
							context.getString(R.string.cancel), new DeleteConfirmCallback(this));
				} else {
					DialogHelper.showConfirmDialog(context, context.getString(R.string.alert), "\u5373\u5c06\u6e05\u9664\u6240\u6709\u4e0e\u8be5\u5b66\u751f\u76f8\u5173\u7684\u6570\u636e\u4e0e\u7ed1\u5b9a\u5173\u7cfb\uff0c\u8c28\u614e\u64cd\u4f5c\uff01\u5efa\u8bae\u60a8\u5148\u5728\u5bb6\u5ead\u6210\u5458\u9875\u9762\uff0c\u5c06\u4e3b\u5bb6\u957f\u6743\u9650\u8f6c\u7ed9\u5176\u4ed6\u5bb6\u5ead\u6210\u5458", context.getString(R.string.yes),
							context.getString(R.string.cancel), new ResetConfirmListener(this));
				}
			}

		}

		/**
		 * Needs device set by an earlier click; it sends a PUT to api/user with selectedDeviceId
		 * set to that device's id, and DeviceSwitchHandler receives the holder.
		 */
		final void selectDevice() {
			// show is skipped while the dialog is already open, so repeated requests do not reopen
			// it.
			if (!progressDialog.isShowing())
				progressDialog.show();

			RequestParams params = new RequestParams();
			params.put("selectedDeviceId", device.getId());
			ApiClient.put("api/user", params, new DeviceSwitchHandler(this));
		}

		final void refreshUser() {
			// Fetches api/user with no parameters; the response goes to UserInfoHandler along with
			// this holder.
			ApiClient.get("api/user", null, new UserInfoHandler(this));
		}

		// Deletes this device's binding on the server.
		final void unbindDevice(boolean needCheck) {
			if (!progressDialog.isShowing())
				progressDialog.show();

			// Depends on device set by a click; its bind id forms the last path segment, so bind
			// id 42 gives api/bind/42.
			ApiClient.delete("api/bind/" + device.getBindid(), null, new UnbindDeviceResponseHandler(this));

		}
	}
}
