/*
 * Backs the installation list with a linked list in which header rows for the app and watch-face
 * groups sit next to package rows, drawn with two view types. In normal mode each package row
 * shows an install button or an installing label. enterSelectMode swaps these for checkboxes, and
 * getView copies the ListView's checked positions into checkedItems. endSelectMode(true) then
 * removes every checked item from the list and from the installation manager, drops any group
 * header left with no rows, and leaves select mode; endSelectMode(false) only leaves select mode.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.ListView;

import java.util.LinkedList;
import java.util.List;

public final class InstallListAdapter extends BaseAdapter {
	/**
	 * Package-visible so the install button listener can reach the installation and store managers
	 * through it.
	 */
	Context context;
	/**
	 * The constructor and setItems cast the given list, so it must be a LinkedList or a
	 * ClassCastException is thrown.
	 */
	private LinkedList<InstallItem> items;
	private boolean inSelectMode = false;
	/**
	 * Keys are ListView positions including header views, as computed in getView, so they match
	 * isItemChecked and are not indexes into items.
	 */
	private SparseArray<InstallItem> checkedItems;
	/**
	 * Set only in endSelectMode, true while watch-face rows remain; it gives the app header a top
	 * margin that separates it from those rows.
	 */
	private boolean showTagTopMargin = false;
	
	public InstallListAdapter (Context context, List<InstallItem> items) {
		this.context = context;
		this.items = (LinkedList<InstallItem>) items;
		
		checkedItems = new SparseArray<InstallItem>();
	}
	
	public void setItems(List<InstallItem> items) {
		this.items = (LinkedList<InstallItem>)items;
		notifyDataSetChanged();
	}
	
	/**
	 * The redraw requested here runs later through getView, which fills checkedItems again from
	 * the ListView's checked positions.
	 */
	public void enterSelectMode () {
		inSelectMode = true;
		notifyDataSetChanged();
		checkedItems.clear();
	}
	
	/**
	 * For each checked entry it removes the item, recounts the remaining non-header rows per group
	 * and drops a group's header when its count is zero. For example, deleting the last watch-face
	 * row leaves watchfaceCount at 0, so the watch-face header is removed and showTagTopMargin
	 * becomes false. InstallItem does not override equals, so items.remove matches the exact
	 * instance.
	 */
	public void endSelectMode (boolean multiChoiceEnd) {
		if (multiChoiceEnd) {
			for (int i = 0; i < checkedItems.size(); ++i) {
				int position = checkedItems.keyAt(i);
				InstallItem item = checkedItems.get(position);
				items.remove(item);
				
				// Fresh placeholders mean that when a group has no header, removing the
				// placeholder finds nothing and leaves the list unchanged.
				InstallItem watchfaceTag = new InstallItem();
				InstallItem appTag = new InstallItem();
				int watchfaceCount = 0;
				int appCount = 0;
				// apk type 2 is an app, 1 is a watch face
				for (InstallItem itemElem : items) {
					switch (itemElem.getApkType()) {
					case 2:
						if (itemElem.isTagTitle()) {
							appTag = itemElem;
						}
						else {
							appCount ++;
						}
						break;
					case 1:
						if (itemElem.isTagTitle()) {
							watchfaceTag = itemElem;
						}
						else {
							watchfaceCount ++;
						}
						break;
					}
				}
				if (watchfaceCount == 0) {
					items.remove(watchfaceTag);
					showTagTopMargin = false;
				}
				else {
					showTagTopMargin = true;
				}
				
				if (appCount == 0) {
					items.remove(appTag);
				}
				// The record is removed by package name, so each deleted row also leaves the
				// installation manager's entries.
				InstallationManager.getInstance(context).removeEntity(item.getPackageName());
			}
		}
		
		inSelectMode = false;
		notifyDataSetChanged();
		checkedItems.clear();
	}
	
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
    	return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift whenever earlier rows are removed.
        return position;
    }

    // view type 1 is a tag title row, 0 a normal item row
    @Override
    public int getItemViewType(int position) {
    	if(items.get(position).isTagTitle()) {
    		return 1;
    	}
    	else {
    		return 0;
    	}
    }

    @Override
    public int getViewTypeCount() {
    	// Must match the two values getItemViewType returns, so recycled views always come back
    	// with the holder type their row expects.
    	return 2;
    }
    
    /**
     * Outside select mode every row is disabled, and in select mode header rows and rows being
     * installed stay disabled, so item clicks only reach rows that can be checked.
     */
    @Override
    public boolean isEnabled(int position) {
    	// state 1 means the item is being installed
    	if (inSelectMode && (getItemViewType(position) == 0)) {
    		InstallItem item = items.get(position);
    		if ((item != null) && (item.getState() != 1)) {
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * A recycled convertView only arrives for the same view type, which is what makes the cast of
     * its tag to the matching holder hold.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	View view = convertView;
    	int type = getItemViewType(position);
    	ListView listView = (ListView) parent;
    	final InstallItem item = items.get(position);
    	switch (type) {
    	case 0:
            ItemViewHolder holder = null;
            if (view == null) {
                LayoutInflater flater = LayoutInflater.from(context);
                view = flater.inflate(R.layout.install_listview_item, parent, false);
                
                holder = new ItemViewHolder();
                holder.icon = (ImageView) view.findViewById(R.id.install_item_icon);
                holder.title = (TextView) view.findViewById(R.id.install_item_title);
                holder.fileSize = (TextView) view.findViewById(R.id.install_item_file_size);
                holder.installButton = (Button) view.findViewById(R.id.install_item_install_button);
                holder.installingText = (TextView) view.findViewById(R.id.install_item_installing_text);
                holder.checkBox = (CheckBox)view.findViewById(R.id.install_item_checkbox);
                
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            
            // With no loader set, the icon view keeps whatever image a recycled row last showed.
            if (iconLoader != null)
            	iconLoader.loadIcon(item.getExtraStr(), holder.icon, item.getApkType());
            holder.title.setText(item.getTitle());
            holder.fileSize.setText(CommonUtils.formatFileSize(item.getTotalSize(), true));
            // The installing label rides in the button's tag so the click listener can reveal it,
            // and a new listener on each bind ties the button to this position's item.
            holder.installButton.setTag(holder.installingText);
            holder.installButton.setOnClickListener(new InstallButtonClickListener(this, item));
     
            if (inSelectMode) {
            	// ListView positions count header views first; with one header, adapter position 0
            	// is looked up as list position 1.
            	int realPosition = listView.getHeaderViewsCount() + position;
            	boolean isChecked = listView.isItemChecked(realPosition);
            	// A row being installed cannot be checked, so it is taken out of checkedItems even
            	// if the ListView still marks its position.
            	if (item.getState() == 1) {
            		holder.installingText.setVisibility(View.VISIBLE);
            		holder.installButton.setVisibility(View.GONE);
            		holder.checkBox.setVisibility(View.GONE);
            		checkedItems.remove(realPosition);
            		holder.checkBox.setChecked(false);
            	}
            	else {
            		holder.installButton.setVisibility(View.GONE);
            		holder.checkBox.setVisibility(View.VISIBLE);
            		holder.installingText.setVisibility(View.GONE);

            		if (isChecked) {
            			checkedItems.put(realPosition, item);
            		}
            		else {
            			checkedItems.remove(realPosition);
            		}
            		holder.checkBox.setChecked(isChecked);
            	}
            }
            else {
            	if (item.getState() == 1) {
            		holder.installingText.setVisibility(View.VISIBLE);
            		holder.installButton.setVisibility(View.GONE);
            		holder.checkBox.setVisibility(View.GONE);
            	}
            	else {
            		holder.installButton.setVisibility(View.VISIBLE);
            		holder.installingText.setVisibility(View.GONE);
            		holder.checkBox.setVisibility(View.GONE);
            	}
            	holder.checkBox.setChecked(false);
            	// Outside select mode, any choices left in the ListView are discarded on every
            	// bind of a package row.
            	listView.clearChoices();
            }
            holder.checkBox.setTag(holder.title.getText());
    		break;
    	case 1:
            TagViewHolder tagHolder = null;
            if (view == null) {
                LayoutInflater flater = LayoutInflater.from(context);
                view = flater.inflate(R.layout.install_listview_tag_title_item, parent, false);
                
                tagHolder = new TagViewHolder();
                tagHolder.tagText = (TextView) view.findViewById(R.id.install_item_tag_text);
                
                view.setTag(tagHolder);
            } else {
                tagHolder = (TagViewHolder) view.getTag();
            }
            
            // The tag padding is the bottom margin of every header, and the top margin only of the
            // app header while showTagTopMargin is set; the watch-face header always gets a top
            // margin of 0.
            int margin = context.getResources()
            		.getDimensionPixelSize(R.dimen.install_manager_list_tag_padding);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tagHolder.tagText.getLayoutParams();
            int topMargin = 0;
            if (2 == item.getApkType()) {
            	topMargin = showTagTopMargin ? margin : 0;
            	tagHolder.tagText.setText(R.string.install_manager_list_title_app_tag);
            }
            else if (1 == item.getApkType()) {
            	tagHolder.tagText.setText(R.string.install_manager_list_title_watchface_tag);
            }
            
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, margin);
            tagHolder.tagText.setLayoutParams(params);
    		break;
    	}
    	return view;
    }
    
    private IconLoader iconLoader;
    /**
     * Optional; getView skips icon loading while no loader is set.
     */
    public void setIconLoader (IconLoader loader) {
    	iconLoader = loader;
    }
    
    /**
     * Keeps a package row's child views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    static final class ItemViewHolder {
    	public ImageView icon;
    	public TextView title;
    	public TextView fileSize;
    	public Button installButton;
    	public TextView installingText;
    	public CheckBox checkBox;
    }
    
    static final class TagViewHolder {
    	public TextView tagText;
    }
    
}
