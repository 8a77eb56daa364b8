/*
 * Lists the regular, non-hidden files in the root of external storage and shows each file's name
 * and a readable size in a list. scanFile fills the public fileList array with a filtered listing.
 * getCount, getItem and getView all read that array, so scanFile must run before the list is shown
 * and again whenever its contents should refresh. Rows are inflated from app_list_item, and each
 * row keeps its TextViews in a holder stored in the view's tag.
 */
package com.tencent.tws.devicemanager;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FilenameFilter;
import java.text.DecimalFormat;

import qrom.component.log.QRomLog;

public class ApkFileAdapter extends BaseAdapter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Read once when the adapter is built, so every later scan lists this same directory.
     */
    private final File sdCardFile = Environment.getExternalStorageDirectory();
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays null until scanFile runs, and getCount reports an empty list until then.
     */
    public File[] fileList;

    public ApkFileAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // listFiles() yields null when the directory cannot be read
        return fileList == null ? 0 : fileList.length;
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check, so only positions below getCount are valid.
        return fileList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.app_list_item, null);
            holder = new viewHolder();
            holder.fileNametTextView = (TextView) convertView.findViewById(R.id.file_name);
            holder.fileSizeTextView = (TextView) convertView.findViewById(R.id.file_size);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.fileNametTextView.setText(fileList[position].getName());
        holder.fileSizeTextView.setText(convertSize(fileList[position].length()));
        return convertView;
    }
    
    /**
     * Picks the largest binary unit that the length reaches and formats it with two decimals: 1536
     * bytes gives 1.50 KB, and 3145728 gives 3.00 MB. The '#' integer pattern drops a leading
     * zero, so 0 bytes shows as .00 B.
     */
    private String convertSize(long lenght) {
        String fileSizeString;
        DecimalFormat df = new DecimalFormat("#.00");
        if(lenght < 1024){
            fileSizeString = df.format((double) lenght) + " B";
        }
        else if(lenght < 1048576){
            fileSizeString = df.format((double) lenght / 1024) + " KB";
        }
        else if(lenght < 1073741824){
            fileSizeString = df.format((double) lenght / 1048576) + " MB";
        }
        else{
            fileSizeString = df.format((double) lenght / 1073741824) + " GB";
        }
        return fileSizeString;
    }
    
    public void scanFile(){
        // Replaces fileList as a whole and does not notify observers, so the caller must call
        // notifyDataSetChanged afterwards. The filter logs every entry it examines and rejects
        // names starting with a dot, as well as anything that is not a regular file, such as a
        // directory.
        fileList = sdCardFile.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                QRomLog.d(TAG, "scanFile(): " + dir.getPath() + "/" +filename);
                File file = new File(dir, filename);
                if (filename.toLowerCase().startsWith(".")) {
                    return false;
                } else {
                    return file.isFile();
                }
            }
        });
        
    }
    
    private static class viewHolder {
        TextView fileNametTextView;
        TextView fileSizeTextView;
    }
}
