/*
 * Builds a focusable popup window around an inflated list. Clicks on list items go to listener
 * through PopupItemClickListener, and clicks on the item layout close the window through
 * DismissClickListener. Callers set listener, give listView an adapter and show popupWindow
 * themselves, because the class has no show method.
 */
package app.ui.spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.cytalia.uicommon.R;
import com.cytalia.uicommon.view.jazzylistview.JazzyListView;

public class SpinnerPopup {

    public PopupWindow popupWindow = null;

    public Context context;

    public OnItemSelectListener listener;

    public JazzyListView listView;

    public SpinnerPopup(Context context) {
        this.context = context;
        // Inflated with no parent, so layout attributes on the layout's root element are not
        // applied.
        View menuView = LayoutInflater.from(context).inflate(R.layout.spiner_popup, null);
        listView = menuView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new PopupItemClickListener(this));

        // The field is still null here, so a new window is always created.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.spinner_form_bottom_content_corner);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setContentView(menuView);
        popupWindow.setFocusable(true);
        // Because a background drawable is set, these flags let a touch outside the window dismiss
        // it.
        popupWindow.setOutsideTouchable(true);
        View layout = menuView.findViewById(R.id.ll_item);
        layout.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * dismiss a exist popup if it exist
     */
    public void dismiss() {
        // Calls on a window that is not showing do nothing, so a second call is harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }


    public interface OnItemSelectListener {

        public void onItemSelect(AdapterView<?> parent, View view, int position, long id);
    }

}
