/*
 * Builds the app's custom dialogs and resolves storage folder paths, all tied to one Activity
 * context. Each dialog method creates a new Dialog, shows it without a title bar, sizes it to 80%
 * of the screen width, and returns its key views so the caller can attach behaviour. The newest
 * dialog is kept in builder, so dis() and the inner click listeners close whichever dialog was
 * opened last. Path getters read the "path" preferences and, when a key is absent, build a default
 * from the external storage root, getPathTencent() and one of the folder constants.
 */
package com.zalmelor.Gongju;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quick.feihua.R;
import com.quick.feihua.util.FileUtil;

import java.text.SimpleDateFormat;

/**
 * 公共工具类
 */

public class Gongju {
    /**
     * Evaluated once when the class loads. It ends in "/" so the relative fragments below, which
     * also end in "/", can be appended directly; for example PATH_GEN + FILE_TENCENT + FILE_PATH.
     */
    public static final String PATH_GEN= Environment.getExternalStorageDirectory() + "/";
    public static final String FILE_TENCENT = "tencent/";
    public static final String FILE_PATH = "QQfile_recv/";
    public static final String FILE_IMAGE = "QQ_Images/";
    public static final String FILE_HEAD = "MobileQQ/head/_hd/";
    public static final String FILE_HD_HEAD = "MobileQQ/portrait/HDAvatar/";
    public static final String FILE_MOVIE = "MobileQQ/shortvideo/";
    public static final String FILE_TIM_PATH = "TIMfile_recv/";
    public static final String FILE_TIM_IMAGE = "Tim_Images/";
    public static final String FILE_TIM_HEAD = "Tim/head/_hd/";
    public static final String FILE_TIM_HD_HEAD = "Tim/portrait/HDAvatar/";

    /**
     * Must be an Activity for the dialog methods, which cast it to Activity to read the screen
     * width; any other Context type makes them throw ClassCastException.
     */
    Context context;
    /**
     * Holds only the most recently built dialog. Each dialog method overwrites it, so an earlier
     * dialog stays open unless it is dismissed before the next one is built.
     */
    private Dialog builder;
    /**
     * Message TextView of the latest dialog built by dialogj, dialogj1, dialogi, dialogt1 or
     * dialogt. The other dialog methods leave it unchanged, so it may still point at an older
     * dialog's view.
     */
    private TextView dj_ts;

    public Gongju(Context context) {
        this.context = context;
    }

    public void show(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 解除dialog
     */
    public void dis() {
        // Needs one of the dialog methods to have run first; otherwise builder is null and this
        // throws NullPointerException.
        builder.dismiss();
    }

    /**
     * listview 选择dialog
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s     listview 文字数组
     */
    public View dialogl(boolean ts, String title, String[] s) {
        // The title feature is requested before show() because window features must be set before
        // any content is added; setContentView comes afterwards.
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);
        // Multiplying before dividing keeps integer precision: a 1080px screen gives 1080*80/100 =
        // 864px, whereas dividing first would also give 864 here but truncates on widths that are
        // not multiples of 100, such as 1079 → 863 versus 790.
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView dl_title = (TextView) view.findViewById(R.id.dl_title);
        // The ListView is returned so the caller can add an item-click listener, which should call
        // dis(); outside touches are disabled below, but the back key still cancels because
        // setCancelable is never changed.
        ListView dl_list = (ListView) view.findViewById(R.id.dl_list);// listview
        // With ts false the title is GONE, so it takes no space at all instead of leaving a blank
        // row.
        if (ts) {
            dl_title.setText(title);
        } else {
            dl_title.setVisibility(View.GONE);
        }
        TextListAdapter tla = new TextListAdapter(s);
        dl_list.setAdapter(tla);
        builder.setCanceledOnTouchOutside(false);
        return dl_list;
    }

    /**
     * 编辑dialog
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s     编辑框提示
     */
    public View[] dialoge(boolean ts, String title, String s) {
        // Returns {EditText, confirm Button}. There is no cancel button, so the caller reads
        // v[0]'s text in v[1]'s listener and calls dis() itself.
        View[] v = new View[2];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView de_title = (TextView) view.findViewById(R.id.de_title);
        EditText de_ed = (EditText) view.findViewById(R.id.de_ed);
        Button de_qd = (Button) view.findViewById(R.id.de_qd);
        if (ts) {
            de_title.setText(title);
        } else {
            de_title.setVisibility(View.GONE);
        }
        // Only a hint is set, so the field starts empty and getText() returns "" until the user
        // types.
        de_ed.setHint(s);
        v[0] = de_ed;
        v[1] = de_qd;
        builder.setCanceledOnTouchOutside(false);
        return v;
    }

    /**
     * 加载dialog
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s     显示文字
     */
    public View[] dialogj(boolean ts, String title, String s) {
        // Returns {cancel Button, message TextView}. Note the button comes first here, unlike
        // dialoge. The message view is also kept in dj_ts so loading text can be updated while the
        // dialog stays open.
        View[] v = new View[2];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jiazai, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView dj_title = (TextView) view.findViewById(R.id.dj_title);
        dj_ts = (TextView) view.findViewById(R.id.dj_ts);
        Button dj_qx = (Button) view.findViewById(R.id.dj_qx);
        if (ts) {
            dj_title.setText(title);
        } else {
            dj_title.setVisibility(View.GONE);
        }
        dj_ts.setText(s);
        v[0] = dj_qx;
        v[1] = dj_ts;
        builder.setCanceledOnTouchOutside(false);
        return v;
    }

    /**
     * 加载dialog 无取消
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s     显示文字
     */
    public View[] dialogj1(boolean ts, String title, String s) {
        // Returns only the message TextView. The layout has no button, so the dialog closes only
        // through dis() or the back key.
        View[] v = new View[1];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jiazai1, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView dj_title = (TextView) view.findViewById(R.id.dj_title);
        dj_ts = (TextView) view.findViewById(R.id.dj_ts);
        if (ts) {
            dj_title.setText(title);
        } else {
            dj_title.setVisibility(View.GONE);
        }
        dj_ts.setText(s);
        v[0] = dj_ts;
        builder.setCanceledOnTouchOutside(false);
        return v;
    }

    /**
     * 显示图片dialog
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s     显示文字
     * @param i     图片
     */
    public View[] dialogi(boolean ts, String title, String s, int i) {
        // i is passed to setImageResource, so it must be a drawable resource id. Returns only the
        // confirm Button.
        View[] v = new View[1];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView di_title = (TextView) view.findViewById(R.id.di_title);
        dj_ts = (TextView) view.findViewById(R.id.di_ts);
        ImageView di_image = (ImageView) view.findViewById(R.id.di_image);
        Button di_qd = (Button) view.findViewById(R.id.di_qd);
        if (ts) {
            di_title.setText(title);
        } else {
            di_title.setVisibility(View.GONE);
        }
        dj_ts.setText(s);
        di_image.setImageResource(i);
        v[0] = di_qd;
        builder.setCanceledOnTouchOutside(false);
        return v;
    }

    /**
     * 显示消息dialog 无取消
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s     显示文字
     */
    public View[] dialogt1(boolean ts, String title, String s) {
        // Returns only the confirm Button; the caller's listener is responsible for calling dis().
        View[] v = new View[1];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast1, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView dt_title = (TextView) view.findViewById(R.id.dt_title);
        dj_ts = (TextView) view.findViewById(R.id.dt_ts);
        Button dt_qd = (Button) view.findViewById(R.id.dt_qd);
        if (ts) {
            dt_title.setText(title);
        } else {
            dt_title.setVisibility(View.GONE);
        }
        dj_ts.setText(s);
        v[0] = dt_qd;
        builder.setCanceledOnTouchOutside(false);
        return v;
    }

    /**
     * 显示消息dialog
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s     显示文字
     */
    public View[] dialogt(boolean ts, String title, String s) {
        // Returns {cancel, confirm}, the same cancel-first order used by dialogs and dialogfm.
        View[] v = new View[2];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView dt_title = (TextView) view.findViewById(R.id.dt_title);
        dj_ts = (TextView) view.findViewById(R.id.dt_ts);
        Button dt_qd = (Button) view.findViewById(R.id.dt_qd);
        Button dt_qx = (Button) view.findViewById(R.id.dt_qx);
        if (ts) {
            dt_title.setText(title);
        } else {
            dt_title.setVisibility(View.GONE);
        }
        dj_ts.setText(s);
        v[0] = dt_qx;
        v[1] = dt_qd;
        builder.setCanceledOnTouchOutside(false);
        return v;
    }

    /**
     * Spinner dialog 可联动
     *
     * @param ts    是否显示标题
     * @param title 标题
     * @param s1    spinner1 数组
     * @param s2    spinner2 数组
     */
    public View[] dialogs(boolean ts, String title, String[] s1, String[][] s2) {
        // Returns {cancel, confirm, first Spinner, second Spinner}. s2[k] is the list shown in the
        // second spinner when row k of s1 is chosen, so s2 needs at least s1.length rows.
        View[] v = new View[4];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_spinner, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        TextView ds_title = (TextView) view.findViewById(R.id.ds_title);
        Spinner ds_sp1 = (Spinner) view.findViewById(R.id.ds_sp1);
        Spinner ds_sp2 = (Spinner) view.findViewById(R.id.ds_sp2);
        Button ds_qd = (Button) view.findViewById(R.id.ds_qd);
        Button ds_qx = (Button) view.findViewById(R.id.ds_qx);
        // The second spinner starts empty. Once the first spinner has an adapter, Spinner reports
        // its initial selection of position 0 to the listener, which fills the second spinner with
        // s2[0]. Example: s1={"A","B"}, s2={{"a1","a2"},{"b1"}}; choosing B shows only "b1". If s1
        // is empty, nothing is selected and the second spinner stays empty.
        ArrayAdapter<String> sp2_adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                new String[]{});
        ds_sp2.setAdapter(sp2_adapter);
        ArrayAdapter<String> sp1_adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, s1);
        ds_sp1.setAdapter(sp1_adapter);
        ds_sp1.setOnItemSelectedListener(new SpinnerLinkListener(ds_sp2, s2));
        if (ts) {
            ds_title.setText(title);
        } else {
            ds_title.setVisibility(View.GONE);
        }
        v[0] = ds_qx;
        v[1] = ds_qd;
        v[2] = ds_sp1;
        v[3] = ds_sp2;
        builder.setCanceledOnTouchOutside(false);
        return v;
    }

    /**
     * File基本信息dialog
     *
     * @param f 文件信息
     */
    public View[] dialogfm(final FileUtil f) {
        // Returns {delete-labelled Button, open Button}. Share and open already have listeners
        // that close the dialog first; the caller attaches delete handling to v[0]. Setting
        // another listener on v[1] replaces the open behaviour, because setOnClickListener keeps
        // only one listener.
        View[] v = new View[2];
        builder = new Dialog(context, R.style.dialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filemessage, null);
        int mScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();// 宽度为屏幕宽度的80%
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        builder.setContentView(view, params);
        final Button df_qd = (Button) view.findViewById(R.id.df_qd);
        TextView df_title = (TextView) view.findViewById(R.id.df_title);
        TextView df_path = (TextView) view.findViewById(R.id.df_path);
        TextView df_size = (TextView) view.findViewById(R.id.df_size);
        TextView df_mtime = (TextView) view.findViewById(R.id.df_mtime);
        Button df_share = (Button) view.findViewById(R.id.df_share);
        Button df_qx = (Button) view.findViewById(R.id.df_qx);
        // Button labels are set in code, so they override any text defined in the
        // dialog_filemessage layout.
        df_qx.setText("删除");
        df_share.setText("分享");
        df_qd.setText("打开");
        // A new SimpleDateFormat is made on each call in the default locale. format(Object)
        // accepts a Date or a millisecond Number; any other type from getFile_mtime throws
        // IllegalArgumentException.
        df_mtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(f.getFile_mtime()));
        df_path.setText(f.getPath());
        df_size.setText(f.getFile_size() + "(" + f.getFile_size_number() + ")");
        df_title.setText(f.getFile_name());
        df_share.setOnClickListener(new ShareFileClickListener(f));
        df_qd.setOnClickListener(new OpenFileClickListener(f));
        v[0] = df_qx;
        v[1] = df_qd;
        return v;
    }

    /**
     * Builds an explicit intent for one component without flags or a context. The caller must
     * still start it, and startActivity throws if no such component exists.
     */
    public static Intent appIntent(String packageName, String className) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, className);
        intent.setComponent(cn);
        return intent;
    }


    /**
     * 记录文件路径 下面共有的
     */
    public SharedPreferences getSharePath() {
        // Private "path" preferences file. Its keys override the defaults used by the path getters
        // below.
        return context.getSharedPreferences("path", Context.MODE_PRIVATE);
    }

    /**
     * 记录开关记录
     */
    public SharedPreferences getShareRecord() {
        // Private "record" preferences file holding on/off switches.
        return context.getSharedPreferences("record", Context.MODE_PRIVATE);
    }

    /**
     * 是否开启消息
     */
    public boolean getIsToastDel(){
        // Defaults to true, so the setting counts as on until "toast_del" has been stored as
        // false.
        return getShareRecord().getBoolean("toast_del", true);
    }
    /**
     * qq路径 共有
     */
    public String getPathTencent() {
        // Base of every default path below. Storing a new "path_tencent" moves all the other
        // defaults with it, except for getters whose own key is already stored.
        return getSharePath().getString("path_tencent", PATH_GEN + FILE_TENCENT);
    }

    /**
     * qq 文件路径
     */
    public String getPathQQFile() {
        // With no keys stored, this resolves to PATH_GEN + "tencent/" + "QQfile_recv/". A stored
        // "path_qq_file" replaces the whole path; it is not appended to the base.
        return getSharePath().getString("path_qq_file", getPathTencent() + FILE_PATH);
    }

    /**
     * qq 图片路径
     */
    public String getPathQQImage() {
        return getSharePath().getString("path_qq_image", getPathTencent() + FILE_IMAGE);
    }

    /**
     * qq 头像路径
     */
    public String getPathQQHead() {
        return getSharePath().getString("path_qq_head", getPathTencent() + FILE_HEAD);
    }

    /**
     * qq 超清头像路径
     */
    public String getPathQQHDHead() {
        return getSharePath().getString("path_qq_hdhead", getPathTencent() + FILE_HD_HEAD);
    }

    public String getPathQQMOVIE() {
        return getSharePath().getString("path_qq_movie", getPathTencent() + FILE_MOVIE);
    }

    /**
     * The TIM paths share the same getPathTencent() base as the QQ ones; only the fragment and the
     * preference key differ.
     */
    public String getPathTIMFile() {
        return getSharePath().getString("path_tim_file", getPathTencent() + FILE_TIM_PATH);
    }

    public String getPathTIMImage() {
        return getSharePath().getString("path_tim_image", getPathTencent() + FILE_TIM_IMAGE);
    }

    public String getPathTIMHead() {
        return getSharePath().getString("path_tim_head", getPathTencent() + FILE_TIM_HEAD);
    }

    public String getPathTIMHDHead() {
        return getSharePath().getString("path_tim_hdhead", getPathTencent() + FILE_TIM_HD_HEAD);
    }

    /**
     * ListView 数据适配器
     */
    class TextListAdapter extends BaseAdapter {
        /**
         * Keeps the caller's array itself, so later changes to that array show up on the next
         * redraw.
         */
        private final String[] items;

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem always returns null and getItemId always returns 0, so click handlers must
            // look up the text by position in their own array rather than through the AdapterView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh black, centred, 20sp TextView is built for each row; convertView is not
            // reused.
            TextView tv = new TextView(context);
            tv.setTextColor(Color.BLACK);
            // Appending "" turns a null entry into the text "null" instead of passing null to
            // setText.
            tv.setText(items[position] + "");
            tv.setTextSize(20);
            tv.setGravity(Gravity.CENTER);
            ListView.LayoutParams params = new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT,
                    ListView.LayoutParams.FILL_PARENT);
            tv.setLayoutParams(params);
            return tv;
        }

        TextListAdapter(String[] s) {
            items = s;
        }

    }

    /**
     * File 分享点击事件
     */
    class ShareFileClickListener implements OnClickListener {
        private final FileUtil f;

        @Override
        public void onClick(View v) {
            // Closing the dialog first works only while it is still builder's dialog; if another
            // dialog was opened after this one, that newer dialog is the one dismissed.
            dis();
            FileUtil.shareFile(context, "分享" + f.getFile_name(), "", "", f.getFile());
        }

        ShareFileClickListener(FileUtil f) {
            this.f = f;
        }

    }

    /**
     * File 打开点击事件
     */
    class OpenFileClickListener implements OnClickListener {
        private final FileUtil f;

        @Override
        public void onClick(View v) {
            dis();
            Intent open;
            // Type 2 goes through getImageFileIntent; every other type value uses the generic
            // openFile intent.
            if (f.getType() == 2) {
                open = FileUtil.getImageFileIntent(f.getPath());
            } else {
                open = FileUtil.openFile(f.getPath());
            }
            // startActivity throws ActivityNotFoundException if no installed app handles the
            // intent.
            context.startActivity(open);
        }

        OpenFileClickListener(FileUtil f) {
            this.f = f;
        }

    }

    /**
     * Spinner1 选择点击事件 Spinner 联动
     */
    class SpinnerLinkListener implements OnItemSelectedListener {
        private final String[][] items;
        private final Spinner spinner2;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A new adapter is built for every selection, so the second spinner resets to the
            // first entry of items[position]; a position beyond items.length throws
            // ArrayIndexOutOfBoundsException.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                    items[position]);
            spinner2.setAdapter(adapter);
        }

        /**
         * Nothing happens here, so the second spinner keeps whatever list it showed last.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        SpinnerLinkListener(Spinner spinner2, String[][] items) {
            this.items = items;
            this.spinner2 = spinner2;
        }

    }

}
