/*
 * Builds a full-width popup by hand: a vertical white panel with a share row of equal-width cells
 * above a vertical menu list, filled later by setShareItems and setMenuItems. Each entry is a
 * centered TextView whose icon is a compound drawable, above the text in the row and to its left
 * in the menu. A click first dismisses the popup, then calls whichever listener is set at that
 * moment; with none set, the click only closes it.
 */
package ibuger.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltevio.dgc.entity.ItemEntity;

import java.util.List;
import java.util.Map;

/**
 * A popup under the title bar: a row of share targets above a list of menu entries, each with
 * its icon. Clicking an entry closes the popup and tells the matching listener.
 */
public class ActionPopupWindow extends PopupWindow {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(String name);
    }

    /**
     * position is the item's index in the list passed to setShareItems.
     */
    public interface OnShareItemClickListener {
        void onShareItemClick(int position, ItemEntity item);
    }

    private final Context context;
    private final LinearLayout shareRow;
    private final LinearLayout menuList;
    private OnMenuItemClickListener menuListener;
    private OnShareItemClickListener shareListener;

    public ActionPopupWindow(Context context, int type) {
        super(context);
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        shareRow = new LinearLayout(context);
        menuList = new LinearLayout(context);
        menuList.setOrientation(LinearLayout.VERTICAL);
        content.addView(shareRow);
        content.addView(menuList);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, outside touch and focus together let a tap outside the popup
        // or the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setShareItems(List<ItemEntity> items) {
        // Clearing first makes each call replace the row rather than add to it; an empty list
        // leaves the row empty.
        shareRow.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Final copies for the click lambda, which reports this cell's index and item.
            final int position = i;
            final ItemEntity item = items.get(i);
            TextView view = entry(item.getItemName());
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.getDrawableId(), 0, 0);
            view.setOnClickListener(v -> {
                dismiss();
                if (shareListener != null) {
                    shareListener.onShareItemClick(position, item);
                }
            });
            // Zero width with weight 1 splits the row evenly among the entries.
            shareRow.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setMenuItems(Map<String, Integer> items) {
        menuList.removeAllViews();
        // Menu order follows the map's iteration order, so a LinkedHashMap keeps insertion order;
        // the key is both the label and the name reported on click.
        for (final Map.Entry<String, Integer> item : items.entrySet()) {
            TextView view = entry(item.getKey());
            // The value is a drawable resource id, placed to the left of the text.
            view.setCompoundDrawablesWithIntrinsicBounds(item.getValue(), 0, 0, 0);
            view.setOnClickListener(v -> {
                dismiss();
                if (menuListener != null) {
                    menuListener.onMenuItemClick(item.getKey());
                }
            });
            menuList.addView(view);
        }
    }

    private TextView entry(String name) {
        TextView view = new TextView(context);
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        // These sizes are raw pixels, the unit the TextView setters take.
        view.setCompoundDrawablePadding(8);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        shareListener = listener;
    }

    public void show(View anchor) {
        // Opens below the anchor, aligned with its left edge.
        showAsDropDown(anchor);
    }
}
