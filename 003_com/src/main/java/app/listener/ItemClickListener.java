/*
 * Item-click callback passing the position, the clicked View and an AppConfig.
 */
package app.listener;

import android.view.View;

import config.AppConfig;

public interface ItemClickListener {

    public void onItemClick(int position, View view, AppConfig t);

}
