/*
 * Manages an editing canvas's list of stickers: image stickers, text items and preset decorative
 * shapes, all kept in the inherited items list and drawn through drawItem. Each add method looks
 * up a BoundsInfo by category, builds an item at a normalized center from that info's size and
 * aspect ratio, tags it with the category and appends it. Image stickers read their pixels through
 * imageLoader, so it must be assigned before any image add; those methods return early while it is
 * null. The manager then acts as bitmap provider and overlay source for image items, and hands the
 * current selection, cast to the needed type, to text, outline and decoration editors. Removal
 * methods turn image stickers back into FilterItem copies whose crop is the item's current shape
 * bounds.
 */
package com.fenleza.sbitems.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;

import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.FreeClipShape;
import com.fenleza.crop.clip.shape.StickerData;
import com.fenleza.filter.util.ColorFilterHelper;
import com.fenleza.shape2.ArcShape1;
import com.fenleza.shape2.ArcShape2;
import com.fenleza.shape2.ArrowHinter;
import com.fenleza.shape2.ArrowShape;
import com.fenleza.shape2.ArrowShape2;
import com.fenleza.shape2.ArrowShape3;
import com.fenleza.shape2.ArrowShape4;
import com.fenleza.shape2.ArrowShape5;
import com.fenleza.shape2.ArrowTailShape;
import com.fenleza.shape2.ArrowheadShape;
import com.fenleza.shape2.BracketShape;
import com.fenleza.shape2.CapsuleShape;
import com.fenleza.shape2.ChamferedRectShape;
import com.fenleza.shape2.CircleShape;
import com.fenleza.shape2.CurvedShape;
import com.fenleza.shape2.FlagShape;
import com.fenleza.shape2.FolderShape;
import com.fenleza.shape2.HeartShape;
import com.fenleza.shape2.HexagonShape;
import com.fenleza.shape2.HexagonShape2;
import com.fenleza.shape2.HexagonShape3;
import com.fenleza.shape2.HexagonShape4;
import com.fenleza.shape2.HexagonShape5;
import com.fenleza.shape2.OvalShape;
import com.fenleza.shape2.ParallelogramShape;
import com.fenleza.shape2.PentagonShape;
import com.fenleza.shape2.PointerShape;
import com.fenleza.shape2.RectLineAlphaShape;
import com.fenleza.shape2.RectLineShape;
import com.fenleza.shape2.RectShape;
import com.fenleza.shape2.RightTriangleShape;
import com.fenleza.shape2.RingShape;
import com.fenleza.shape2.RoundedCrossFrameShape;
import com.fenleza.shape2.RoundedCrossShape;
import com.fenleza.shape2.SlantedBarShape;
import com.fenleza.shape2.SlantedTriangleShape;
import com.fenleza.shape2.SplitRectAlphaShape;
import com.fenleza.shape2.SplitRectShape;
import com.fenleza.shape2.SquareArrowShape;
import com.fenleza.shape2.StarShape;
import com.fenleza.shape2.TagShape;
import com.fenleza.shape2.TriangleShape;
import com.fenleza.shape2.TshirtShape;
import com.fenleza.shape2.ZigzagRectShape;
import com.fenleza.editor.shape.DecoShape;
import com.fenleza.editor.shape.FilledShape;
import com.fenleza.editor.shape.PolylineTool;
import com.fenleza.editor.shape.Shape;
import com.fenleza.editor.shape.ShapeItem;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.editor.shape.TintedShape;
import com.fenleza.editor.toolbar.ItemListFactory;

import java.util.ArrayList;

/**
 * One object plays four roles at once: ShapeItem bitmap provider, text owner, outline owner and
 * decoration holder, so every editor sees the same selection and item list.
 */
public final class StickerManager extends SbItemsManager implements FilledShape.OutlineOwner,
															   DecoShape.HasDecoration,
															   ShapeItem.BitmapSource,
															   TextItem.Owner
{
	/**
	 * Builds the placeholder once per manager; it stays in use until onItemsCleared recycles it.
	 */
	public StickerManager(Resources resources, float density)
	{
		super(resources, density);

		// The bitmap is made by ColorFilterHelper from the argument 30 and returned to items
		// through getOverlay.
		this.placeholderBitmap = ColorFilterHelper.createVignetteBitmap(30);
		// The overlay rect spans the whole placeholder, starting at the origin.
		this.placeholderBounds = new Rect(0, 0, placeholderBitmap.getWidth(), placeholderBitmap.getHeight());
	}

	//
	//	Implement SbItemManager....
	//
	@Override
	protected final void addItem(Shape item)
	{
		// Only type-0 items are cast to ShapeItem here; for them the filterItem name is the URI
		// string used as the loader key.
		if (Shape.isType(item, 0))
		{
			ImageLoadQueue il = imageLoader;
			String uriString = ((ShapeItem) item).filterItem.name;
			// Takes that item's URI out of the load queue; items of any other type leave the queue
			// as it is.
			il.removeUri(uriString);
		}
	}

	@Override
	protected final void drawItem(Canvas canvas, Shape item, SeekBarPainter seekBarPainter)
	{
		// All drawing goes to the item itself; the seek bar painter is passed through unchanged.
		item.drawOverlay(canvas, seekBarPainter);
	}

	@Override
	protected final void onItemsCleared()
	{
		// The recycled check avoids recycling twice, and the null check makes later calls do
		// nothing.
		if (placeholderBitmap != null && placeholderBitmap.isRecycled() == false)
		{
			placeholderBitmap.recycle();
			// After this, getOverlay returns null, while getOverlayRect still returns the old
			// bounds.
			placeholderBitmap = null;
		}
	}

	//
	//	For ShapeItem.BitmapSource
	//
	public ImageLoadQueue imageLoader;

	//
	// Override: TextItem$Owner
	//
	public final void addTextSticker(String text, int alignment, Typeface typeFace, PointF normalizedCenter, String category)
	{
		// The category must be a key of boundsMap; every add method reads its
		// bounds info from there.
		BoundsInfo info = this.boundsMap.get(category);
		// The item is sized from the category's bounds, with a fixed 1000f and the inherited
		// dimension, and placed at the given normalized center.
		TextItem textItem = TextItem.create(
				info.uvSize, info.aspectRatioXyz, 1000f, dimension,
				normalizedCenter,
				text, alignment, typeFace);
		// Naming the item after its category lets later code tell which category it was added
		// under.
		textItem.setName(category);
		// Appended last, so findLastTextSticker finds this item first.
		items.add(textItem);
	}

	public final void duplicateSelected()
	{
		// getOwner returns null when the selection is not a TextItem.
		TextItem selectedItem = getOwner();
		// The copy gets the same name as the original, so both stay in one category.
		TextItem copiedItem = TextItem.copy(selectedItem);
		copiedItem.setName(selectedItem.getName());
		PointF normalizedCenter = copiedItem.getNormalizedCenter();
		float p1 = 0.1f;
		// Each coordinate moves 0.1 toward the middle: x 0.8 becomes 0.7, x 0.3 becomes 0.4, and
		// exactly 0.5 becomes 0.4. A center inside 0..1 therefore stays inside.
		float newX = (normalizedCenter.x < 0.5f) ? normalizedCenter.x + p1 : normalizedCenter.x - p1;
		float newY = (normalizedCenter.y < 0.5f) ? normalizedCenter.y + p1 : normalizedCenter.y - p1;
		// The original keeps its position; only the copy moves.
		copiedItem.setNormalizedCenter(newX, newY);
		// The copy is appended at the end of the list; the current selection is not changed here.
		items.add(copiedItem);
	}

	/**
	 * Returns the selected item only if it is a TextItem, and null otherwise.
	 */
	@Override
	public final TextItem getOwner()
	{
		TextItem owner = null;
		Shape selectedItem = getSelectedItem();

		if ( (selectedItem != null) && (TextItem.class.isInstance(selectedItem)) )
			owner = (TextItem) selectedItem;

		return owner;
	}

	/**
	 * Ends the editing of the selected item: a text item's styles become the defaults of the next
	 * text. Other items keep no defaults.
	 */
	public final void finishSelected()
	{
		// Passes the selected item, which is null when nothing or a non-text item is selected.
		TextItem.saveStatics(getOwner());
	}

	/**
	 * Returns the most recently added text item, or null when there is none.
	 */
	public final TextItem findLastTextSticker()
	{
		if (items.size() > 0)
		{
			// Scans from the end, so a later item wins over an earlier one.
			for (int i = items.size() - 1; i >= 0; --i)
			{
				Shape s = items.get(i);
				if (TextItem.class.isInstance(s))
					return (TextItem)s;
			}
		}

		return null;
	}

	//
	// Override: ShapeItem.BitmapSource
	//
	@Override
	public final Bitmap getBitmap(ShapeItem shapeItem)
	{
		Bitmap bitmap = null;

		// With no loader set, image items get a null bitmap.
		if (imageLoader != null)
			bitmap = imageLoader.getBitmap(shapeItem.filterItem.name);

		return bitmap;
	}

	/**
	 * Placeholder drawn for image items through getOverlay; it is created in the constructor and
	 * recycled and cleared in onItemsCleared.
	 */
	private Bitmap placeholderBitmap = null;

	/**
	 * Full-size bounds of the placeholder, set once in the constructor and never cleared.
	 */
	private Rect placeholderBounds = null;

	/**
	 * Returns null after onItemsCleared has run.
	 */
	@Override
	public final Bitmap getOverlay()
	{
		return placeholderBitmap;
	}

	/**
	 * The rect is never cleared, so it can outlive the bitmap it describes.
	 */
	@Override
	public final Rect getOverlayRect()
	{
		return placeholderBounds;
	}

	/** Override: ShapeItem.BitmapSource
	 *  Enlarges r by the item padding on every side. */
	@Override
	public final void adjustRect(RectF r, RectF activeRegion)
	{
		// r is left unchanged and the result goes into activeRegion. With r = (10, 10, 50, 50) and
		// dimension 4, the region is (6, 6, 54, 54).
		activeRegion.set(
				r.left - dimension, r.top - dimension,
				r.right + dimension, r.bottom + dimension	);
	}

	//
	//	Operations
	//
	public final void addImageSticker(String uriString, PointF normalizedCenterXy, String category)
	{
		// Without a loader no bitmap can be read, so nothing is added.
		if (imageLoader == null)
			return;

		// The category must be a key of boundsMap, as in addTextSticker.
		final BoundsInfo info = this.boundsMap.get(category);

		// The bitmap must already be loaded for this URI; its size is read at once.
		final Bitmap bitmap = imageLoader.getBitmap(uriString);
		final IntSize origSize = new IntSize(bitmap.getWidth(), bitmap.getHeight());
		// The URI string becomes the FilterItem name, which getBitmap later uses as the lookup
		// key.
		FilterItem filterSource = new FilterItem(uriString, origSize);
		// Built with 0 in the alpha slot, the same argument addStickerFromWidget passes as alpha.
		ShapeItem shapeItem = new ShapeItem(
				info.uvSize, info.aspectRatioXyz, scaledDensity,
				normalizedCenterXy,
				0, filterSource);
		// Setting the provider is what lets the item fetch its pixels through getBitmap and its
		// placeholder through getOverlay.
		shapeItem.provider = this;

		// The crop starts as the whole bitmap, for example 0, 0, 640, 480 for a 640×480 image.
		Rect cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		ClipParams clipParams = new ClipParams(0, cropRect);
		shapeItem.setShape(clipParams);

		shapeItem.setName(category);
		items.add(shapeItem);
	}

	public final void addStickerFromData(StickerData stickerData, PointF normalizedCenter, String category)
	{
		if (imageLoader == null)
			return;

		BoundsInfo info = this.boundsMap.get(category);

		// The parsed URI is turned back into a string so the same key serves the loader and the
		// FilterItem name.
		String uriString = stickerData.uri.toString();
		Bitmap bitmap = imageLoader.getBitmap(uriString);
		// Unlike the other adds, the clip comes from the sticker data's stored shape, sized to the
		// loaded bitmap.
		FreeClipShape source = new FreeClipShape(stickerData.clipShape, new IntSize(bitmap.getWidth(), bitmap.getHeight()));

		FilterItem filterSource = new FilterItem(
				uriString,
				new IntSize(bitmap.getWidth(), bitmap.getHeight()));

		ShapeItem shapeItem = new ShapeItem(
				info.uvSize, info.aspectRatioXyz, scaledDensity,
				normalizedCenter,
				0,
				filterSource);
		shapeItem.provider = this;

		shapeItem.setShape(source);
		// The label is copied into a new String.
		shapeItem.label = new String(stickerData.label);

		shapeItem.setName(category);
		items.add(shapeItem);
	}

	public final void addStickerFromWidget(FilterItem filterItem, PointF normalizedCenter, int alpha, String category)
	{
		if (imageLoader == null)
			return;

		BoundsInfo info = this.boundsMap.get(category);

		// A stored crop rect wins; otherwise the crop spans the full adjusted size, for example 0,
		// 0, 800, 600.
		Rect cropRect = new Rect();
		if (filterItem.cropRect != null)
			cropRect.set(filterItem.cropRect);
		else
			cropRect.set(0, 0, filterItem.adjustments.width, filterItem.adjustments.height);

		// The given FilterItem is passed straight to the item, together with the caller's alpha.
		ShapeItem shapeItem = new ShapeItem(
				info.uvSize, info.aspectRatioXyz, scaledDensity,
				normalizedCenter,
				alpha,
				filterItem);
		// The provider must be set before drawing so the item can resolve its bitmap by name.
		shapeItem.provider = this;

		ClipParams clipParams = new ClipParams(0, cropRect);
		shapeItem.setShape(clipParams);

		shapeItem.setName(category);
		items.add(shapeItem);
	}

	public final void copySelected()
	{
		// Copying needs the loader to register the copy's URI, so nothing happens without one.
		if (imageLoader == null)
			return;

		ShapeItem selectedItem = getSelectedImageSticker();
		if (selectedItem != null)
		{
			// The copy is recentred at 0.5, 0.5 rather than offset like a duplicated text item.
			ShapeItem copiedItem = selectedItem.copy();
			copiedItem.setNormalizedCenter(0.5f, 0.5f);
			// Adds the URI back to the load queue so the copy's bitmap can be looked up by name.
			imageLoader.addUri(new String(copiedItem.filterItem.name));
			items.add(copiedItem);
		}
	}

	/**
	 * Adds one image sticker for each URI in the load queue, placed on a preset layout chosen by
	 * how many there are.
	 */
	public final void addPresetLayout(String category)
	{
		ImageLoadQueue il = imageLoader;
		if (il == null)
			return;

		// With no URIs queued there is nothing to place, so no items are added.
		int uriCount = il.getCount();
		if (uriCount <= 0)
			return;

		// All slots share the category's size, aspect ratio and the scaled density.
		BoundsInfo info = this.boundsMap.get(category);
		IntSize uvSize = info.uvSize;
		float xyzRatio = info.aspectRatioXyz;
		float density = this.scaledDensity;

		ArrayList<ShapeItem> layout;
		// Counts 2 to 9 use fixed slots, each with its own center and two further constants; a
		// count of 1, and any count above 9, uses the factory's default item list.
		switch (uriCount)
		{
			// The default list also serves as the single-image layout.
			case 1:	layout = ItemListFactory.createDefaultItems(uvSize, xyzRatio, density);
											 break;
			case 2:	layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.66f, 0.35f), 1.0f, 9));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.35f, 0.66f), 1.0f, -9));
											 break;
			case 3: layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.34f, 0.25f), 0.76f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.33f, 0.73f), 0.74f, -5));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.68f, 0.48f), 0.74f, 4));
											 break;
			case 4: layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.3f, 0.23f), 0.77f, -4));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.7f, 0.32f), 0.72f, -4));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.3f, 0.66f), 0.69f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.69f, 0.79f), 0.72f, 0));
							  break;
			case 5:	layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.33f, 0.21f), 0.8f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.71f, 0.37f), 0.68f, 1));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.23f, 0.56f), 0.56f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.22f, 0.79f), 0.56f, -12));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.70f, 0.78f), 0.65f, 3));
											 break;
			case 6: layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.26f, 0.20f), 0.63f, -3));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.72f, 0.23f), 0.65f, 9));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.29f, 0.56f), 0.61f, -1));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.76f, 0.48f), 0.58f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.24f, 0.70f), 0.61f, -6));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.71f, 0.83f), 0.64f, 0));
											 break;
			case 7: layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.24f, 0.19f), 0.55f, -7));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.44f, 0.33f), 0.54f, 7));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.74f, 0.19f), 0.58f, -7));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.21f, 0.59f), 0.48f, -5));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.62f, 0.65f), 0.55f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.28f, 0.82f), 0.49f, -5));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.75f, 0.84f), 0.5f, 11));
											 break;
			case 8:	layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.22f, 0.20f), 0.55f, -6));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.45f, 0.27f), 0.5f, 15));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.76f, 0.18f), 0.55f, 7));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.26f, 0.50f), 0.53f, -4));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.77f, 0.51f), 0.57f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.22f, 0.81f), 0.55f, -5));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.46f, 0.68f), 0.57f, -3));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.74f, 0.81f), 0.59f, -8));
											 break;
			case 9:	layout = new ArrayList<>();
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.18f, 0.21f), 0.51f, -10));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.48f, 0.25f), 0.51f, -9));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.77f, 0.17f), 0.49f, 0));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.23f, 0.52f), 0.53f, 11));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.50f, 0.54f), 0.49f, 1));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.79f, 0.51f), 0.53f, 10));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.16f, 0.81f), 0.51f, -11));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.47f, 0.82f), 0.47f, -8));
											 layout.add(new ShapeItem(uvSize, xyzRatio, density, new PointF(0.79f, 0.82f), 0.53f, 1));
											 break;
			default:
				// For counts above 9 the default list can hold fewer slots than URIs; URIs past
				// its size are skipped by the loop below.
				layout = ItemListFactory.createDefaultItems(uvSize, xyzRatio, density);
							break;
		}

		// The i-th URI fills the i-th slot. With 3 URIs whose second bitmap is not loaded yet,
		// slots 0 and 2 are added and slot 1 is dropped.
		for (int i = 0; i < uriCount; ++i)
		{
			String uriString = il.getUriAt(i);
			Bitmap bitmap = il.getBitmap(uriString);
			// Slots whose URI has no bitmap are left out, as are URIs beyond the number of slots.
			if (bitmap != null && i >= 0 && i < layout.size())
			{
				ShapeItem shapeItem = layout.get(i);

				FilterItem filterSource = new FilterItem(
								uriString,
								new IntSize(bitmap.getWidth(), bitmap.getHeight()));
				// The preset item starts without provider or source; both are attached here,
				// before it is added.
				shapeItem.provider = this;
				shapeItem.filterItem = filterSource;

				// Each slot's crop starts as its whole bitmap.
				Rect cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				ClipParams clipParams = new ClipParams(0, cropRect);
				shapeItem.setShape(clipParams);

				shapeItem.setName(category);
				items.add(shapeItem);
			}
		}
	}

	//
	//	Stickers settings operations
	//
	public final ArrayList<Uri> getStickerUris()
	{
		// Lists the URI of every image sticker in list order; text and shapes are skipped, and an
		// empty list is returned when there are none.
		ArrayList<Uri> list = new ArrayList<Uri>();
		if (items.size() > 0)
		{
			for (int i = 0, size = items.size(); i < size; ++i)
			{
				Shape item = items.get(i);

				// The stored name is the URI string given when the item was added, parsed back
				// into a Uri.
				if (Shape.isType(item, 0))
					list.add( Uri.parse(((ShapeItem) item).filterItem.name) );
			}
		}

		return list;
	}

	/**
	 * Returns a copy of the selected image sticker's source with its current crop, or null when
	 * the selection is not an image sticker.
	 */
	public final FilterItem removeSelected()
	{
		ShapeItem selectedItem = getSelectedImageSticker();
		if (selectedItem != null)
		{
			// The copy is taken before removal, so the returned FilterItem does not depend on the
			// removed item.
			FilterItem filterItem = selectedItem.filterItem.copy();
			// The crop saved is the shape's current bounds, so the caller can rebuild the sticker
			// as it was cut.
			filterItem.setCropRect(selectedItem.currentShape.getBounds());
			// Removes by the inherited selectedIndex, which is expected to point at the item just
			// fetched.
			items.remove(selectedIndex);
			return filterItem;
		}
		else
			return null;
	}

	/** Removes image stickers whose clip mode is 0, up to scaledTargetCount of them,
	 *  recording their removal indices in indexList. */
	public final ArrayList<FilterItem> extractFinishedStickers(int scaledTargetCount, ArrayList<Integer> indexList)
	{
		final ArrayList<FilterItem> filterItemList = new ArrayList<>();
		final int stickerCount = items.size();

		if (stickerCount > 0)
		{
			// The read index moves on only when an item stays, because a removal shifts the later
			// items down onto the same index.
			int itemIndexToCheck = 0;
			// Runs once per original item, so each item is checked at most once. Example: for A
			// (image), B (text), C (image) and a large target, A is removed at 0, B is skipped at
			// 0, and C is removed at 1, giving indexList 0, 1.
			for (int i = 0; i < stickerCount; ++i)
			{
				Shape item = items.get(itemIndexToCheck);
				// Only image stickers whose current shape reports type 0 qualify; other items stay
				// where they are.
				boolean isReadyToApply
						= Shape.isType(item, 0)
								&& (((ShapeItem) item).currentShape.getShapeType() == 0);

				if (isReadyToApply)
				{
					// Records the index in the list as it stands at that moment, not the original
					// position.
					indexList.add(itemIndexToCheck);
					ShapeItem shapeItem = (ShapeItem) items.remove(itemIndexToCheck);
					FilterItem newFilterItem = shapeItem.filterItem.copy();
					// Saves the current shape bounds as the crop, as removeSelected does.
					newFilterItem.setCropRect(shapeItem.currentShape.getBounds());
					filterItemList.add(newFilterItem);

					// Stops as soon as the target is reached; a target of 0 or less still removes
					// one item, because the size is then already at least the target.
					if (filterItemList.size() >= scaledTargetCount)
						break;
				}
				else
					itemIndexToCheck++;
			}
		}
		return filterItemList;
	}

	public final ShapeItem getSelectedImageSticker()
	{
		final Shape s = getSelectedItem();
		// Casts only when the selection is of type 0, the image sticker type; otherwise returns
		// null.
		return (Shape.isType(s, 0)) ? (ShapeItem)s : null;
	}

	//
	//	Decorations
	//
	public final void addStickerOfType(int type, String category)
	{
		// Stays null for codes with no case, so nothing is added.
		Shape deco = null;
		// Every shape below gets this category's size and aspect ratio, and all are centered at
		// 0.5, 0.5.
		BoundsInfo info = this.boundsMap.get(category);
		// Codes 0 to 43 except 17, plus 48, build shape2 classes; codes 100 to 107 build
		// decoration classes. Any other code, for example 17 or 44, falls to the default and adds
		// nothing.
		switch (type)
		{
			case 0:
				deco = new RectShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 1:
				deco = new RectLineAlphaShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 2:
				deco = new RectLineShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 3:
				deco = new SplitRectAlphaShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 4:
				deco = new SplitRectShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 5:
				deco = new SlantedBarShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 6:
				deco = new CircleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 7:
				deco = new HeartShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 8:
				deco = new StarShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 9:
				deco = new TriangleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 10:
				deco = new SlantedTriangleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 11:
				deco = new RightTriangleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 12:
				deco = new PentagonShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 13:
				deco = new HexagonShape5(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 14:
				deco = new HexagonShape2(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 15:
				deco = new OvalShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 16:
				deco = new ParallelogramShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 18:
				deco = new ZigzagRectShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 19:
				deco = new ArrowShape5(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 20:
				deco = new ArrowShape2(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 21:
				deco = new ArrowShape3(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 22:
				deco = new ArrowTailShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 23:
				deco = new ArrowShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 24:
				deco = new ArrowShape4(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 25:
				deco = new FlagShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 26:
				deco = new PointerShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 27:
				deco = new HexagonShape3(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 28:
				deco = new HexagonShape4(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 29:
				deco = new ArrowheadShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 30:
				deco = new ArrowHinter(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 31:
				deco = new HexagonShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 32:
				deco = new SquareArrowShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 33:
				deco = new BracketShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 34:
				deco = new RoundedCrossFrameShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 35:
				deco = new FolderShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 36:
				deco = new ArcShape2(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 37:
				deco = new ChamferedRectShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 38:
				deco = new RoundedCrossShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 39:
				deco = new ArcShape1(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;

			case 40:
				deco = new TagShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 41:
				deco = new CurvedShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 42:
				deco = new CapsuleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 43:
				deco = new TshirtShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;

			// These classes share simple names with shape2 classes, so they are written with their
			// full package.
			case 100:
				deco = new com.fenleza.decoration.SquareShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 101:
				deco = new com.fenleza.decoration.CircleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 102:
				deco = new com.fenleza.decoration.TriangleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 103:
				deco = new com.fenleza.decoration.FlagShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 104:
				deco = new com.fenleza.decoration.PinShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 105:
				deco = new com.fenleza.decoration.HeartDecoration(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 106:
				deco = new com.fenleza.decoration.BubbleShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;
			case 107:
				deco = new com.fenleza.decoration.OutlineDecoration(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;

			// Listed after the decoration codes, but it builds a shape2 ring.
			case 48:
				deco = new RingShape(info.uvSize, info.aspectRatioXyz, scaledDensity, new PointF(0.5f, 0.5f));
				break;

			default:
				break;
		}
		// Only a recognized code reaches this point with a shape, which is then named by category
		// and appended.
		if (deco != null)
		{
			deco.setName(category);
			items.add(deco);
		}
	}

	//
	//	Implement FilledShape.OutlineOwner and DecoShape.HasDecoration
	//
	@Override
	public final FilledShape getFilledShape()
	{
		// Returns the selection only when it is a FilledShape, and null for anything else, so the
		// outline editor gets nothing for text or image items.
		FilledShape filledShape = null;
		Shape selectedItem = getSelectedItem();

		if ( (selectedItem != null) && (FilledShape.class.isInstance(selectedItem)) )
			filledShape = (FilledShape) selectedItem;

		return filledShape;
	}

	/**
	 * Returns the selection only when it is a DecoShape, and null otherwise.
	 */
	@Override
	public final DecoShape getShape()
	{
		DecoShape shape = null;
		Shape selectedItem = getSelectedItem();

		if ( (selectedItem != null) && (DecoShape.class.isInstance(selectedItem)) )
			shape = (DecoShape) selectedItem;

		return shape;
	}

	//
	//	Frame
	//
	public final PolylineTool getSelectedFrameSticker()
	{
		// Type 6 marks a frame item, which is cast to PolylineTool; any other selection gives
		// null.
		final Shape s = getSelectedItem();
		return (Shape.isType(s, 6)) ? (PolylineTool)s : null;
	}

	//
	//	GIF
	//
	public final TintedShape getSelectedGifSticker()
	{
		// Type 7 marks a GIF item, which is cast to TintedShape; any other selection gives null.
		final Shape s = getSelectedItem();
		return (Shape.isType(s, 7)) ? (TintedShape)s : null;
	}
}
