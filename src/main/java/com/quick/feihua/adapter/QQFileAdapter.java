/*
 * Binds a list of FileUtil entries to item_qqfile rows, showing each file's name, its size and an
 * icon chosen by its type. Each row also gets three buttons. The open button asks
 * FileUtil.openFile for an Intent and starts it when one is returned. The delete and message
 * buttons both delete the file: the delete button does it at once or after a confirmation dialog,
 * depending on gj.getIsToastDel(). After a successful delete, the hosting QQFile activity's
 * removeData is called with the row position; a failed delete shows a "删除失败" toast.
 */
package com.quick.feihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.QQFile;
import com.quick.feihua.R;
import com.quick.feihua.util.FileUtil;

import java.util.List;

public class QQFileAdapter extends BaseAdapter {

    private Context context;
    List<FileUtil> data;
    /**
     * Holder for the row currently being bound; it is reassigned on every getView call and only
     * read within that call.
     */
    Zujian zujian;
    private Gongju gj;
    QQFile qf;

    public QQFileAdapter(Context c, List<FileUtil> data) {
        context = c;
        this.data = data;
        // The Context passed in must be the QQFile activity itself, or this cast throws
        // ClassCastException; the listeners use this reference to drop a row after deleting its
        // file.
        qf = (QQFile) c;
        gj = new Gongju(c);
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // A null convertView means no row is being recycled, so the layout is inflated, its views
        // are looked up once and the holder is cached in the tag; a recycled row reuses that
        // holder.
        if (v == null) {
            zujian = new Zujian();
            v = LayoutInflater.from(context).inflate(R.layout.item_qqfile, null);
            zujian.qf_icon = v.findViewById(R.id.qf_icon);
            zujian.qf_name = v.findViewById(R.id.qf_name);
            zujian.qf_file_size = v.findViewById(R.id.qf_filesize);
            zujian.qf_open = v.findViewById(R.id.qf_open);
            zujian.qf_del = v.findViewById(R.id.qf_del);
            zujian.qf_message = v.findViewById(R.id.qf_message);
            v.setTag(zujian);
        } else {
            zujian = (Zujian) v.getTag();
        }
        FileUtil fu = data.get(i);
        String name = fu.getPath();
        // The display name is the text after the last slash: "/sdcard/a/b.txt" gives index 9 and
        // so "b.txt", while a path with no slash gives -1 and so the whole path.
        int jd = name.lastIndexOf("/");
        zujian.qf_name.setText(name.substring(jd + 1, name.length()));
        zujian.qf_file_size.setText(fu.getFile_size());
        // Types 2 and 6 load a thumbnail of the file itself through Glide; the other listed types
        // get a fixed drawable, and any unlisted type falls back to ic_file.
        switch (fu.getType()) {
            case 0:
                zujian.qf_icon.setImageResource(R.drawable.ic_file_apk);
                break;
            case 1:
                zujian.qf_icon.setImageResource(R.drawable.ic_file_txt);
                break;
            case 2:
                Glide.with(context).load(fu.getFile()).into(zujian.qf_icon);
                break;
            case 3:
                zujian.qf_icon.setImageResource(R.drawable.ic_file_doc);
                break;
            case 4:
                zujian.qf_icon.setImageResource(R.drawable.ic_file_xls);
                break;
            case 5:
                zujian.qf_icon.setImageResource(R.drawable.ic_file_music);
                break;
            case 6:
                Glide.with(context).load(fu.getFile()).into(zujian.qf_icon);
                break;
            case 7:
                zujian.qf_icon.setImageResource(R.drawable.ic_file_zip);
                break;
            default:
                zujian.qf_icon.setImageResource(R.drawable.ic_file);
                break;
        }
        // Fresh listeners are set on every bind so that a recycled row's buttons act on the item
        // now shown, not the one the row was first built for; each listener captures the position
        // as of this bind.
        zujian.qf_open.setOnClickListener(new OpenFileListener(fu));
        zujian.qf_del.setOnClickListener(new DeleteClickListener(fu, i));
        zujian.qf_message.setOnClickListener(new ShowDeleteDialogListener(fu, i));
        return v;
    }

    class Zujian {
        ImageView qf_icon;
        TextView qf_name;
        TextView qf_file_size;
        Button qf_del;
        Button qf_open;
        Button qf_message;
    }

    class OpenFileListener implements View.OnClickListener {
        private final FileUtil fu;

        OpenFileListener(FileUtil fu) {
            this.fu = fu;
        }

        @Override
        public void onClick(View view) {
            // openFile may return null, and in that case the click does nothing.
            Intent i = FileUtil.openFile(fu.getPath());
            if (i != null) {
                context.startActivity(i);
            }
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        private final FileUtil fu;
        private final int position;

        DeleteClickListener(FileUtil fu, int position) {
            this.fu = fu;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // When this setting is on, the first two views of the dialog from gj are labelled as
            // cancel and delete buttons; otherwise the file is deleted with no prompt.
            if (gj.getIsToastDel()) {
                View[] v = gj.dialogt(true, fu.getFile_name(), "是否删除该文件?\n(该提醒可在设置中关闭)");
                Button b1 = (Button) v[0];
                Button b2 = (Button) v[1];
                b1.setText("取消");
                b2.setText("删除");
                b1.setOnClickListener(new CancelDeleteListener());
                b2.setOnClickListener(new ConfirmDeleteListener(fu, position));
            } else {
                if (fu.getFile().delete()) {
                    qf.removeData(position);
                } else {
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

        }

        class CancelDeleteListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                gj.dis();
            }
        }

        class ConfirmDeleteListener implements View.OnClickListener {
            private final FileUtil fu;
            private final int position;

            ConfirmDeleteListener(FileUtil fu, int position) {
                this.fu = fu;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                // gj.dis() is called after the delete attempt, whether it succeeded or not.
                if (fu.getFile().delete()) {
                    qf.removeData(position);
                } else {
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                }
                gj.dis();
            }
        }
    }

    class ShowDeleteDialogListener implements View.OnClickListener {
        private final FileUtil fu;
        private final int position;

        ShowDeleteDialogListener(FileUtil fu, int position) {
            this.fu = fu;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The first view of the dialog built by gj.dialogfm is taken as its delete button.
            View[] v = gj.dialogfm(fu);
            Button b1 = (Button) v[0];
            b1.setOnClickListener(new ConfirmDialogDeleteListener(fu, position));
        }

        class ConfirmDialogDeleteListener implements View.OnClickListener {
            private final FileUtil fu;
            private final int position;

            ConfirmDialogDeleteListener(FileUtil fu, int position) {
                this.fu = fu;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                // Here gj.dis() runs before the delete, so it is called even if deletion then
                // fails.
                gj.dis();
                if (fu.getFile().delete()) {
                    qf.removeData(position);
                } else {
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
