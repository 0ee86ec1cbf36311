/*
 * Displays a teacher's head picture enlarged. onCreate sets the layout, binds img, then takes the
 * Bitmap passed under "pic", scales it up and shows it. The first touch-down that no view consumes
 * closes the screen.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

/**
 * 点击联系人头像，大图显示
 */
public class MyTeacherHeadImage extends Activity {
    @Bind(R.id.my_timg)
    ImageView img;
    private Bitmap picture;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headimg);
        bindViews();
        showPicture();
    }

    private void bindViews() {
        ButterKnife.bind(this);
    }

    private void showPicture() {
        Intent intent =this.getIntent();
        if(intent!=null){
            picture = intent.getParcelableExtra("pic");
            Matrix matrix = new Matrix();//创建操作图片用的Matrix对象
            // Scaling by 10 on both axes turns a 48x48 picture into 480x480. The true argument to
            // createBitmap filters the scaled pixels.
            matrix.postScale(10, 10);// 长和宽放大缩小的比例
            Bitmap resizeBitmap = Bitmap.createBitmap(picture,0,0,picture.getWidth(),picture.getHeight(),matrix,true);
            img.setImageBitmap(resizeBitmap);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // Because this reacts to ACTION_DOWN rather than to release, the screen closes as soon
            // as a finger lands.
            super.onBackPressed();// 销毁此activity
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

}
