/*
 * Backs a drag-to-reorder grid of chosen news channels. It holds the caller's list and changes it
 * in place through addConfig, moveItem and removeSelected, redrawing after each. getView inflates
 * a new cell on every call and sets its look from flags: edit mode shows the delete icon, and
 * position 0 is bold and disabled. The drop target, a hidden tail and the selected position are
 * drawn with empty text.
 */
package com.fx678.finace.m1010.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.m1010.data.NewsConfig;

import java.util.List;

public class DragChannelAdapter extends BaseAdapter {

    private TextView textView;
    public List<NewsConfig> items;
    private Context context;
    /**
     * When true, the target of the last move is drawn with its text instead of as an empty cell.
     */
    private boolean dropDisabled = false;
    /**
     * Set by moveItem together with targetPosition and cleared by getView once the target cell has
     * been drawn.
     */
    private boolean moved = false;
    private int targetPosition;
    /**
     * False blanks the text of the last item.
     */
    boolean tailVisible = true;
    public int selectedPosition = -1;// 选中的位置
    private boolean editMode = false;

    @Override
    public Object getItem(int position) {
        return getConfig(position);
    }

    public DragChannelAdapter(Context context, List<NewsConfig> items) {
        this.context = context;
        this.items = items;
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public NewsConfig getConfig(int position) {
        // Null only for a null or empty list; any other position out of range throws from get.
        return (items == null || items.size() == 0) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drag, null);

        textView = (TextView) convertView.findViewById(R.id.text_item);
        ImageView icon = (ImageView) convertView.findViewById(R.id.delIcon);

        NewsConfig info = getConfig(position);
        textView.setText(info.getNews_name());

        if (editMode) {
            icon.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.channel_selector);
        } else {
            icon.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.channel_selector);
        }
        // 首条默认，不可删除
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.bg_channel_disabled);
            icon.setVisibility(View.GONE);
            // 默认不能删除的标题设置已加粗
            textView.getPaint().setFakeBoldText(true);
            textView.setEnabled(false);
        }
        // Blanks the drop target once after a move, then clears moved so the next redraw shows its
        // text.
        if (moved && position == targetPosition && !dropDisabled) {
            textView.setText("");
            textView.setSelected(true);
            textView.setEnabled(true);
            moved = false;
        }
        if (!tailVisible && position == items.size() - 1) {
            textView.setText("");
            textView.setSelected(true);
            textView.setEnabled(true);
        }
        if (selectedPosition == position) {
            textView.setText("");
        }
        return convertView;
    }

    public void addConfig(NewsConfig selectedDragItem) {
        // Marks the channel checked before appending it at the end.
        selectedDragItem.setChecked(true);
        items.add(selectedDragItem);
        notifyDataSetChanged();
    }

    public void moveItem(int from, int to) {
        targetPosition = to;
        NewsConfig ic = getConfig(from);
        if (from < to) {
            // Moving forward inserts after the target first, so the original is still at from:
            // from 1 to 3 on [A,B,C,D] gives [A,B,C,D,B] and then [A,C,D,B].
            items.add(to + 1, ic);
            items.remove(from);
        } else {
            // Moving back inserts first, which shifts the original one place right, hence from +
            // 1: from 3 to 1 on [A,B,C,D] gives [A,D,B,C,D] and then [A,D,B,C].
            items.add(to, ic);
            items.remove(from + 1);
        }
        moved = true;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void removeSelected() {
        try {
            // With no selection (-1) or an out-of-range one, remove throws and the catch swallows
            // it, leaving the list and selection as they were.
            items.remove(selectedPosition);
            selectedPosition = -1;
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    public void setTailVisible(boolean visible) {
        tailVisible = visible;
    }

    public void setDropDisabled(boolean b) {
        dropDisabled = b;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
