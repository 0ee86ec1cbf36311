/*
 * Shows the user's avatar, nickname and phone and lets the user replace the avatar. Tapping the
 * header row opens a dialog whose listener leads to pickFromGallery or takePhoto. Either result is
 * sent through the system crop screen as a 250 by 250 square. The cropped bitmap is shown at once
 * and uploaded as a JPEG through ApiClient. The name and password rows open their own editing
 * screens, and onResume reloads nickname and phone so edits appear on return.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.AppUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.njtgzn.Scard.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class ProfileActivity extends Activity {

	/**
	 * Request codes that tell onActivityResult which of the three launched screens is answering.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PICK   = 2;
	private static final int REQUEST_CROP   = 3;

	@Bind(R.id.img_header) ImageView mHeader;
	@Bind(R.id.txt_title) TextView mTitle;
	@Bind(R.id.txt_name) TextView mName;
	@Bind(R.id.txt_phone) TextView mPhone;

	/**
	 * Built once in onCreate and shown again on every tap of the header row.
	 */
	private AlertDialog.Builder dialogBuilder;
	/**
	 * Camera photos are written here first, then deleted once a copy is in the media store.
	 */
	private String photoDir = "/mnt/sdcard/zhongdou/";
	/**
	 * Set by takePhoto and read back when the camera returns; it lives only in memory.
	 */
	private String photoPath;

	/**
	 * Filled from the crop result and read by uploadAvatar, which needs it non-null.
	 */
	private Bitmap avatarBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		ButterKnife.bind(this);
		mTitle.setText("个人信息");

		dialogBuilder = new AlertDialog.Builder(this)
				.setTitle("选择图片")
				.setItems(new String[]{"相册", "拍照"}, new ProfileOptionsDialogListener(this));

		// An empty or failing avatar URL falls back to the default drawable; images are cached in
		// memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.avator_default)
				.showImageOnFail(R.drawable.avator_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
				.build();

		String headerUrl = SCardApplication.getInstance().getUserVO().getHeadimgurl();
		SCardApplication.getImageLoader().displayImage(headerUrl, mHeader, options);
	}

	@OnClick({R.id.layout_header, R.id.layout_name, R.id.layout_password})
    public void onClickLayout(View view) {
        switch (view.getId()) {
            case R.id.layout_header:
				if (dialogBuilder != null) {
					dialogBuilder.show();
				}
                break;
            case R.id.layout_name:
				startActivity(new Intent(this, UpdateNameActivity.class));
                break;
            case R.id.layout_password:
				startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
        }
    }

	/**
	 * Runs on every return to the screen, so a nickname or phone changed elsewhere shows here; any
	 * exception leaves the fields as they were.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			mName.setText(SCardApplication.getInstance().getUserVO().getNickname());
			mPhone.setText(SCardApplication.getInstance().getUserVO().getPhone());
		} catch (Exception e) {}
	}

	/**
	 * Compresses the current avatar to JPEG at quality 100 and sends the bytes as multipart field
	 * "file", named by the current time in milliseconds. The URL comes from the "upload_url"
	 * preference when it is non-empty, otherwise the built-in default is used. Failures are only
	 * printed.
	 */
	public void uploadAvatar() {
		try{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  // 将图片压缩到流中
			baos.flush();
			baos.close();
			byte[] imgBuf = baos.toByteArray();  // 从流中取出压缩后的图片字节数组。
			ByteArrayInputStream imageStream = new ByteArrayInputStream(imgBuf); // 将字节数组包装为输入流。
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			// The final true lets the library close the stream once it is sent.
			params.put("file", imageStream, System.currentTimeMillis() + ".jpg", "image/jpeg", true);

			String uploadUrl = SCardApplication.getInstance().getPrefStore().getString("upload_url");
			ApiClient.post(!TextUtils.isEmpty(uploadUrl) ? uploadUrl : "http://203.0.113.10:5002/qiniu/bucket/avator", params, new ProfileAvatarUploadCallback(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The chosen image's URI comes back in the result intent under REQUEST_PICK.
	 */
	public void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	/**
	 * With storage mounted the camera writes the full-size photo to a new timestamped file.
	 * Without it the camera is still launched, but no output path is set, and the result handler
	 * then only shows a toast.
	 */
	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (isSdCardMounted()) {
			File dir = new File(photoDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			photoPath = photoDir + System.currentTimeMillis() + ".jpg";
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		}
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PICK) {
			// A cancelled pick returns null data, so nothing is cropped.
			if (data != null) {
				cropImage(data.getData());
			}

		} else if (requestCode == REQUEST_CAMERA) {
			if (isSdCardMounted()) {
				try {
					Bitmap bitmap = null;
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first decode reads only the image size into options and returns no
					// bitmap.
					options.inJustDecodeBounds = true;
					if (photoPath != null && !photoPath.equals("")) {
						bitmap = BitmapFactory.decodeFile(photoPath, options);
						int width = options.outWidth;
						int height = options.outHeight;
						int ratioWidth = 480;
						int ratioHeight = 800;
						int sampleSize = 1;
						// The larger of the two rounded ratios is used so both sides shrink to
						// about 480 by 800. Example: a 1920 by 2560 photo gives widthSS
						// round(4.0)=4 and heightSS round(3.2)=3, so sampleSize is 4 and the
						// decode is 480 by 640. Rounding down can leave a side slightly over the
						// limit.
						if (width > ratioWidth || height > ratioHeight) {
							int heightSS = Math.round((float)height / (float)ratioHeight);
							int widthSS = Math.round((float)width / (float)ratioWidth);
							sampleSize = heightSS < widthSS ? widthSS : heightSS;
						}
						options.inSampleSize = sampleSize;
						options.inJustDecodeBounds = false;
						bitmap = BitmapFactory.decodeFile(photoPath, options);
						// The bitmap is turned by the angle AppUtils.readImageRotation reports for
						// the file, and only when that angle is non-zero.
						int rotation = AppUtils.readImageRotation(photoPath);
						if (rotation != 0) {
							bitmap = AppUtils.rotateBitmap(bitmap, rotation);
						}
						// Inserting the bitmap into the media store gives the content URI the crop
						// screen needs. Once the crop has been launched, the temporary file can be
						// deleted while the media store copy stays.
						String uriString = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
						Uri uri = Uri.parse(uriString);
						cropImage(uri);
						if (photoPath != null) {
							File f = new File(photoPath);
							if (f != null && f.exists()) {
								f.delete();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
			}

		// 选图片返回后，显示在头像上;
		} else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
			try {
				// Because cropImage sets return-data, the cropped bitmap comes back in the "data"
				// extra rather than as a file. A cancelled crop keeps the header as it was.
				avatarBitmap = data.getParcelableExtra("data");
				mHeader.setImageBitmap(avatarBitmap);
				uploadAvatar();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs after every branch, whichever request code arrived.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks the system crop screen for a 1:1 selection scaled to 250 by 250 pixels. The result
	 * comes back under REQUEST_CROP.
	 */
	private void cropImage(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", true);// 人脸识别
		intent.putExtra("return-data", true);

		startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * Only a mount that is readable and writable counts; a read-only mount does not.
	 */
	private boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bound view fields through the generated binder.
		ButterKnife.unbind(this);
	}

	@OnClick(R.id.img_back)
	void onClickBack() {
		onBackPressed();
	}
}
