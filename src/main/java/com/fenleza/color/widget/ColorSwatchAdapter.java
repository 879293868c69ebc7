/*
 * RecyclerView adapter that shows each value in colors as a square ImageToggleButton. It draws
 * Color.TRANSPARENT as a checkerboard and any other value as a SelectableColorSwatch, and shows
 * the toggle on cells equal to selectedColor. Panels in this package set colors, selectedColor,
 * selectedPosition and indexListener directly, then reload or install the adapter. A tap reads the
 * color back from the cell's tag and, if it differs from selectedColor, passes it to
 * indexListener. The adapter never changes selectedColor itself and leaves that to the listener.
 */
package com.fenleza.color.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenleza.color.swatch.SelectableColorSwatch;
import com.fenleza.common.icons.CheckerboardIcon;
import com.fenleza.common.widget.ImageToggleButton;
import com.fenleza.common.widget.ImageToggleHolder;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    //## attributes
    //permanent attributes
    private int length = 0;
    
    //shared attributes
    private View.OnClickListener itemClickListener  = null;
    IndexListener indexListener = null;
    int selectedColor  = 0;
    
    //exclusive
    private CheckerboardIcon emptyIcon  = null;
    ArrayList<Integer>   colors =  null;
    int selectedPosition = -1;
    private ItemClickListener clickListener = null;

    //## constructors
    public ColorSwatchAdapter(Resources resources){
        // Cell side length in pixels, read once and used for both width and height of every cell.
        length = resources.getDimensionPixelSize(R.dimen.toggle_btn_0_length);
    }

    //## methods
    @Override
    public final int getItemCount() {
        // A null list gives zero cells, so the adapter can be installed before colors is set.
        return  (colors!=null) ? colors.size() : 0;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageToggleHolder holder = (ImageToggleHolder) viewHolder;
        Integer color = colors.get(position);
        // The tag carries the color value itself, which ItemClickListener reads back on a tap.
        holder.toggleButton.setTag(color);
        ImageToggleButton imgToggleBtn = holder.toggleButton;
        Drawable          img   = holder.toggleButton.getImg();
        // The Integer is unboxed here and in the toggle check below, so these compare values, not
        // objects.
        if (color == Color.TRANSPARENT) {
            // One checkerboard instance is shared by every transparent cell.
            emptyIcon = (emptyIcon==null) ? (new CheckerboardIcon()) : emptyIcon;
            emptyIcon.setScale(0.9f);
            img       = emptyIcon;
        } else if (img!=null && SelectableColorSwatch.class.isInstance(img)) {
            ((SelectableColorSwatch) img).initPaints(color);
        } else {
            // Reached when the recycled cell has no drawable yet or holds the checkerboard. An
            // existing SelectableColorSwatch is instead repainted in place above.
            img       = new SelectableColorSwatch(color);
        }
        imgToggleBtn.setImg (img);
        imgToggleBtn.setToggleVisible(selectedColor == color);
        //setup click listener
        clickListener = (clickListener==null) ? (clickListener=new ItemClickListener()) : clickListener;
        imgToggleBtn.setOnClickListener(clickListener);
    }

    public final int findSelectedIndex() {
        // indexOf finds the first cell equal to selectedColor, giving -1 when it is absent or
        // colors is null.
        return  (colors!=null) ? colors.indexOf(selectedColor) : -1;
    }
    public final int getSafeSelectedIndex() {
        int selected = findSelectedIndex();
        // Falls back to 0 so callers can always scroll. For example, a selectedColor missing from
        // the list scrolls to the first cell.
        return (selected < 0) ? 0 : selected;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //set up content view
        ImageToggleButton imgToggleBtn = new ImageToggleButton(viewGroup.getContext());
                          imgToggleBtn.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
                          imgToggleBtn.setLayoutParams(new RecyclerView.LayoutParams(length, length));
        ImageToggleHolder imgToggleHolder = new ImageToggleHolder(imgToggleBtn);
        return imgToggleHolder;
    }
    
    //## inner-classes
    final class ItemClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            Object color = view.getTag();
            if (color !=null && Integer.class.isInstance(color)) {
                int  newIndex = (Integer) color;
                // Tapping the already highlighted color does nothing. indexListener must be set
                // before any cell can be tapped.
                if (newIndex != selectedColor) {
                    indexListener.onIndexSelected(newIndex);
                }
            }
        }
    }
}
