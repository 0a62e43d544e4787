/*
 * Binds FileUtil entries to item_qqimage rows as thumbnails loaded through Glide. Tapping a
 * thumbnail opens the dialog from gj.dialogfm, whose first view acts as a delete button. Deleting
 * removes files on disk and then calls the hosting QQImage activity's removeData with the row
 * position; if deletion fails, a message is shown through gj instead.
 */
package com.quick.feihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmelor.Gongju.Gongju;
import com.quick.feihua.QQImage;
import com.quick.feihua.R;
import com.quick.feihua.util.FileUtil;

import java.util.List;

public class QQImageAdapter extends BaseAdapter {

    private Context context;
    List<FileUtil> data;
    Zujian zujian;
    Gongju gj;
    QQImage qi;

    public QQImageAdapter(Context c, List<FileUtil> data) {
        context = c;
        this.data = data;
        gj = new Gongju(c);
        // The Context must be a QQImage activity, otherwise this cast throws ClassCastException.
        qi= (QQImage) c;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }


    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // Inflation and the view lookup happen only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (v == null) {
            zujian = new Zujian();
            v = LayoutInflater.from(context).inflate(R.layout.item_qqimage, null);
            zujian.qi_image = v.findViewById(R.id.qi_image);
            v.setTag(zujian);
        } else {
            zujian = (Zujian) v.getTag();
        }
        FileUtil fu=data.get(position);
        Glide.with(context).load(fu.getFile()).into(zujian.qi_image);
        // Returning true marks every long press as handled, so it goes no further than this view.
        zujian.qi_image.setOnLongClickListener(new ConsumeLongClickListener());
        // New listeners on each bind keep a recycled row tied to the item and position it now
        // shows.
        zujian.qi_image.setOnClickListener(new ImageClickListener(fu,position));
        return v;
    }

    class Zujian {

        ImageView qi_image;

    }

    class ConsumeLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            return true;
        }
    }

    class ImageClickListener implements View.OnClickListener {
        private final FileUtil fu;
        private final int position;

        ImageClickListener(FileUtil fu, int position) {
            this.fu = fu;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            View[] vs = gj.dialogfm(fu);
            Button b1 = (Button) vs[0];
            b1.setOnClickListener(new ImageDeleteListener(fu, position));
        }

        class ImageDeleteListener implements View.OnClickListener {
            private final FileUtil fu;
            private final int position;

            ImageDeleteListener(FileUtil fu, int position) {
                this.fu = fu;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                gj.dis();
                // Type 6 entries are handled apart: if the file's parent folder is named
                // "shortvideo", only the file is deleted; otherwise the whole parent directory is
                // removed via FileUtil.deleteDir. Every other type deletes just the file.
                if (fu.getType() == 6) {
                    if (fu.getFile().getParentFile().getName().equals("shortvideo")) {
                        if (fu.getFile().delete()) {
                            qi.removeData(position);
                        } else {
                            gj.show("删除失败");
                        }
                    } else {
                        if (FileUtil.deleteDir(fu.getFile().getParentFile())) {
                            qi.removeData(position);
                        } else {
                            gj.show("删除失败");
                        }
                    }
                } else if (fu.getFile().delete()) {
                    qi.removeData(position);
                } else {
                    gj.show("删除失败");
                }
            }
        }
    }
}
