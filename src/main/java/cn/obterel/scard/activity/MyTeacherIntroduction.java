/*
 * Shows one teacher's details taken from intent extras and lets the user enlarge the head picture.
 * onCreate sets the layout, binds the views and reads the extras, then fills the views. They get a
 * title from the name, the description passed through cleanText, gender and position labels looked
 * up by code, and the head image loaded from its URI or a bundled drawable. Tapping the head image
 * or the button copies the picture currently shown into a Bitmap and starts MyTeacherHeadImage
 * with it.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.DensityUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.njtgzn.Scard.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 我的老师列表界面的老师简介界面
 */
public class MyTeacherIntroduction extends Activity {

    @Bind(R.id.teacher_headimage)
    ImageView theadHeadimage;
    @Bind(R.id.my_teacher_description)
    TextView tdescription;
    @Bind(R.id.teacher_btn)
    ImageView btn;
    private String name;
    private String pic;
    @Bind(R.id.my_teacher_landline)
    TextView tlandline;
    @Bind(R.id.my_teacher_subject)
    TextView tsubject;
    @Bind(R.id.my_teacher_position)
    TextView tposition;
    @Bind(R.id.my_teacher_phone)
    TextView tphone;
    @Bind(R.id.gender)
    TextView tgender;
    private String phone;
    private String landline;
    private int type;
    private String courseName;
    private String description;
    private int gender;
    @Bind(R.id.txt_title)
    TextView titleView;
    @Bind(R.id.img_back)
    ImageView backBtn;
    /**
     * Scratch position shared by getGenderLabel and getTypeLabel. Each lookup can see the value
     * the other one left here.
     */
    private int index = 0;
    /**
     * typeLabels has one entry for each type code from 1 to 4. genderLabels has three entries, and
     * position 0 is used for gender codes other than 1 and 2.
     */
    private String[] typeLabels = new String[]{"校长", "年级组长", "班主任", "老师"};
    private String[] genderLabels = new String[]{"未设置", "男", "女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindIntent();
        fillViews();
    }

    private void bindIntent() {
        setContentView(R.layout.activity_myteacher_introduction);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        pic = getIntent().getStringExtra("pic");

        phone = getIntent().getStringExtra("phone");
        landline = getIntent().getStringExtra("landline");
        courseName = getIntent().getStringExtra("courseName");
        description = getIntent().getStringExtra("description");
        // Absent gender or type extras become 0, which yields the first gender label and an empty
        // position.
        gender = getIntent().getIntExtra("gender", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    private void fillViews() {
        if (!TextUtils.isEmpty(name)) {
            titleView.setText(name + "老师");
        }
        // The cleaned description is indented with four tab characters. A null description leaves
        // the layout's text unchanged.
        if (description != null) {
            tdescription.setText("\t\t\t\t" + cleanText(description));
        }
        // getGenderLabel runs before getTypeLabel and both write index; an unknown type shows no
        // position.
        tgender.setText(getGenderLabel());
        tphone.setText(phone);
        tlandline.setText(landline);
        tposition.setText(getTypeLabel());
        tsubject.setText(courseName);
        if(pic != null){
            // pic is an image URI that the loader fetches, caches in memory and on disk, and
            // stretches to fit the view. A null pic shows the bundled teacher_image instead.
            SCardApplication.getImageLoader().displayImage(pic, theadHeadimage,
                    new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(DensityUtil.dip2px(this, 7.0F))).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).build());
        } else {
            theadHeadimage.setImageResource(R.drawable.teacher_image);
        }
    }

    /**
     * Maps type codes 1 to 4 onto positions 0 to 3, so code 3 selects the third label. Any other
     * code returns an empty string and leaves index untouched.
     */
    private String getTypeLabel() {
        switch (type) {
        case 1:
            index = 0;
            break;
        case 2:
            index = 1;
            break;
        case 3:
            index = 2;
            break;
        case 4:
            index = 3;
            break;
        default:
            return "";
        }
        return typeLabels[index];
    }

    /**
     * Codes 1 and 2 set index to that same position. Any other code keeps index as it is, which is
     * the initial 0 on first use, selecting the first label.
     */
    private String getGenderLabel() {
        switch (gender) {
        case 1:
            index = 1;
            break;
        case 2:
            index = 2;
            break;
        }
        return genderLabels[index];
    }

    @OnClick(R.id.img_back)
    void clickBack(View v) {
        super.onBackPressed();
    }

    @OnClick(R.id.teacher_btn)
    void btn(View v) {
        openHeadImage();
    }
    @OnClick(R.id.teacher_headimage)
    void pic(View v){
        openHeadImage();
    }
    public void openHeadImage(){
        if(theadHeadimage != null) {
            // The drawing cache holds what the view currently shows. Copying it with createBitmap
            // keeps the picture usable after the cache is turned off on the next line.
            theadHeadimage.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(theadHeadimage.getDrawingCache());
            theadHeadimage.setDrawingCacheEnabled(false);
            Intent intent = new Intent();
            intent.setClass(MyTeacherIntroduction.this, MyTeacherHeadImage.class);
            // The Bitmap travels as a Parcelable extra under "pic", the key that
            // MyTeacherHeadImage reads with getParcelableExtra.
            intent.putExtra("pic", bitmap);
            startActivity(intent);
        }
    }
    /**
     * 将【】和！替换为半角字符，并去除『』
     */
    public static String cleanText(String content)
            throws PatternSyntaxException {
        // replaceAll treats each target as a regex, but these single characters have no special
        // meaning, so they match literally. For example, " 【A】！『B』 " becomes "[A]!B" after the
        // four steps and the trim.
        String regExp = "\u3010";
        content = content.replaceAll(regExp, "[");

        regExp = "\u3011";
        content = content.replaceAll(regExp, "]");

        regExp = "\uff01";
        content = content.replaceAll(regExp, "!");

        // A character class removes both corner brackets in one pass. trim then drops the leading
        // and trailing whitespace.
        regExp = "[\u300e\u300f]";

        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(content);
        return m.replaceAll("").trim();
    }
}
