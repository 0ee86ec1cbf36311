/*
 * Shows the electronic fences of the currently selected device in a list and links each one to the
 * fence map screen. onCreate binds the views, then loadFences resets the fences list and sends a
 * GET for that device's safe areas, passing the activity to ElectronicFenceResponseHandler.
 * updateAdapter wraps the current fences list in a new adapter. A tap opens the map with that
 * fence's fields, a long press asks to confirm deletion, and the add button opens an empty map
 * while there are fewer than five fences.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.adapter.MultiTypeAdapter;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.ToastUtil;
import cn.obterel.scard.widget.ElectronicFenceItem;
import cn.obterel.scard.widget.ListItem;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.List;

//电子围栏列表
public class ElectronicFenceActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    TextView titleView;
    @Bind(R.id.img_add)
    ImageView addBtn;
    @Bind(R.id.electroniclist)
    ListView listView;

    @Bind(R.id.list_item_label)
    TextView loadingView;
    /**
     * Both stay null until loadFences runs in onCreate, so clickAdd and onItemClick depend on that
     * call having happened first.
     */
    MultiTypeAdapter adapter = null;
    List<ListItem> fences = null;

    /**
     *   当前用户选取的设备的Id
     */
    long deviceId;

    private final String tag = "ElectronicFenceActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        loadFences();
    }

    @OnClick(R.id.img_back)
    void clickBack(View v){
        super.onBackPressed();
    }

    @OnClick(R.id.img_add)
    void clickAdd(View v){

        // Counts 0 through 4 open the map with no extras; at 5 or more a toast reports that at
        // most 5 fences can be added.
        if(fences.size()<5)
            startActivity(new Intent(ElectronicFenceActivity.this, ElectronicFenceMapActivity.class));
        else {
            ToastUtil.show(ElectronicFenceActivity.this,"最多添加5个围栏");
        }
    }

    private void initViews(){
        setContentView(R.layout.activity_electronic_list);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set; every field used below is null before this call.
        ButterKnife.bind(this);
        titleView.setText("电子围栏");
        addBtn.setVisibility(View.VISIBLE);
        listView.setDivider(getResources().getDrawable(R.color.listcolor));
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(30);
    }

    private void loadFences(){
        // The device id is read again on each load, so a device selected while this screen was in
        // the background is picked up on restart.
        deviceId = SCardApplication.getInstance().getUserVO().getSelectedDeviceId();
        fences = new ArrayList<>();

        RequestParams params = new RequestParams();
        // With deviceId 42 the request path is "api/device/42/safearea"; the params object is sent
        // empty.
        ApiClient.get("api/device/"+deviceId+"/safearea",params, new ElectronicFenceResponseHandler(this));


    }
    public void updateAdapter(){
        // A fresh adapter is built over the current fences list on each call instead of updating
        // the previous one.
        adapter = new MultiTypeAdapter(this,fences);//初始化adapter
        listView.setAdapter(adapter);//用adapter填充listView
        adapter.notifyDataSetChanged();
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new AlertDialog.Builder(ElectronicFenceActivity.this)
                .setTitle("删除")
                .setMessage("您确定删除吗？")
                .setPositiveButton("确定",new DeleteAreaClickListener(this,position))
                .setNegativeButton("取消",new NoOpDialogListener(this)).create().show();
        // Returning true consumes the long press, so the item's click handler does not also fire
        // and open the map.
        return true;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // This assumes every entry in fences is an ElectronicFenceItem; any other ListItem throws
        // ClassCastException.
        int areaId = ((ElectronicFenceItem) fences.get(position)).getAreaId();
        String name = ((ElectronicFenceItem) fences.get(position)).getName();
        String lon = ((ElectronicFenceItem) fences.get(position)).getLon();
        String lat = ((ElectronicFenceItem) fences.get(position)).getLat();
        int radius = ((ElectronicFenceItem) fences.get(position)).getRadius();
        int status = ((ElectronicFenceItem) fences.get(position)).getStatus();
        Log.i(tag,lon+"-->"+lat);
        intent.setClass(ElectronicFenceActivity.this, ElectronicFenceMapActivity.class);
        // Each fence field is sent as its own extra: areaid, name, lon, lat, radius and status.
        intent.putExtra("areaid",areaId);
        intent.putExtra("name",name);
        intent.putExtra("lon",lon);
        intent.putExtra("lat",lat);
        intent.putExtra("radius", radius);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // Fences are reloaded on every return to this activity, and the list is replaced by an
        // empty one until the new response arrives.
        loadFences();
        super.onRestart();
    }
}
