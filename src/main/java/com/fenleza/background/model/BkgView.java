package com.fenleza.background.model;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import com.fenleza.common.widget.IntSize;

/**
 * A view holding backgrounds, keyed by background style.
 */
public abstract  class  BkgView extends View {
	//== 1. Data.
	//-- 1-1. View size.
	public IntSize size = null;
	public Rect clipRect = null;
	
	//-- 1-3. Background data.
	protected Paint paint = null;
	//-- 2. The selected background style.
	protected int selectedBkgStyle = -1;
	public int	getSelectedBkgStyle(){ return selectedBkgStyle; }
	public void setSelectedBkgStyle(final int selectedBkgStyle){ this.selectedBkgStyle = selectedBkgStyle; }
	//-- 1-4. Background data map.
	protected SparseArray<Background> backgrounds = null;
	
	//== 3. APIs to client.
	//-- 3-1. Client data setters.
	public final void  setSize(final int w, final int h){
		// The size and clip rect are reused once created. onLayout runs only after both hold the
		// new size; setSize(400, 300) gives clipRect (0, 0, 400, 300).
		size = (size == null) ? (new IntSize()) : size;
		size.set(w,h);
		clipRect = (clipRect == null) ? (new Rect()) : clipRect;
		clipRect.set(0, 0, w, h);
		
		onLayout();
	}
	
	
	
	//== 4. Constructor & initiation.
	public BkgView(final  Context context){
		super(context);
		
		// Dithering and bitmap filtering apply to every background drawn with this shared paint.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setStyle(Paint.Style.FILL);
		
		{
			backgrounds = new SparseArray<>();
		}
	}
	
	
	
	//== 6. Subclass late init and clean up.
	protected abstract void onLayout();
	protected abstract void onRelease();
	
	
	
	/*--------------------------------------------------------------------*\
	|*							   Background							*|
	\*--------------------------------------------------------------------*/
	//-- Replaces the background of the previously selected style and releases the old one.
	protected final void setBackground(final  int selectedBkgStyle, final Background background){
		// The old entry is read before selectedBkgStyle changes, so the background released is the
		// one stored under the previously selected style. The new background goes under the new
		// style.
		final Background oldBackground = backgrounds.get(this.selectedBkgStyle);
		this.selectedBkgStyle = selectedBkgStyle;
		backgrounds.put(this.selectedBkgStyle, background);
		
		if (oldBackground != null) {
			oldBackground.release();
		}
	}
	/**
	 * Every stored background is released before the subclass cleans up, but the entries stay in
	 * the map.
	 */
	public final void release() {
		for (int i=0; i<backgrounds.size(); ++i) {
			final  Background bkg = backgrounds.valueAt(i);
			if (bkg != null) {
				bkg.release();
			}
		}
		
		onRelease();
	}
	
	
}
