package com.fenleza.crop.shape;

import android.graphics.PointF;
import android.graphics.Rect;

import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

/**
 * The shape type is 2. Points are kept as parsed, with a copy normalized to their own bounding
 * box.
 */
public final class FreeClipShape extends CropRegion {
	//******************************************************** <member variables> <columns--->>
	private ArrayList<PointF> points = null;
	
	//<normalized points>-------->
	
	public ArrayList<PointF> normalizedPoints = null;
	
	//******************************************************** <<---columns> <member variables>
	//********************************************************************************** <constructor>
	public FreeClipShape() {
	}
	
	/**
	 * Points are copied deeply and then re-normalized. A source without points passes on only its
	 * bounds, and normalizedPoints stays null.
	 */
	private FreeClipShape(FreeClipShape copy) {
		if(copy.points != null) {
			//<original points>-------->
			
			points = (points == null) ? new ArrayList<PointF>(): points;
			points.clear();
			for(PointF p: copy.points) {
				points.add(new PointF(p.x, p.y));
			}
			
			//<normalized points>------>
			normalizePoints();
		}
		setBounds(copy.getBounds());
	}
	
	/**
	 * The expected form is "PtRList{x,y&x,y...}PtRList". Bounds scale the points' extremes by the
	 * image size, so x from 0.25 to 0.75 on an 800 px width gives left 200, right 600. A null
	 * pathStr leaves points null and the bounds an empty Rect.
	 */
	public FreeClipShape(String pathStr, IntSize orgImageSize) {
		if(pathStr != null) {
			//<original points>-------->
			
			float l, t, r, b, px, py;
			points = (points == null) ? new ArrayList<PointF>(): points;
			points.clear();
			
			//parse the point list
			String startString = "PtRList{";
			int startIndex = pathStr.indexOf(startString) + startString.length();
			int endIndex = pathStr.indexOf("}PtRList");
			String fString = pathStr.substring(startIndex, endIndex);
			String periodString = "&";
			String[] PRs = fString.split(periodString);
			
			String commaString = ",";
			// The first pair seeds the extremes, so the loop starts at index 1.
			String[] PXY = PRs[0].split(commaString);
			px = Float.parseFloat(PXY[0]);
			py = Float.parseFloat(PXY[1]);
			PointF firstPoint = new PointF(px, py);
			points.add(firstPoint);
			
			l = px;
			t = py;
			r = px;
			b = py;
			
			for(int i=1; i<PRs.length; i++) {
				//get location from text
				String[] PRXY = PRs[i].split(commaString);
				px = Float.parseFloat(PRXY[0]);
				py = Float.parseFloat(PRXY[1]);
				
				PointF point = new PointF(px, py);
				points.add(point);
				
				//have floating left
				if(l > px) {
					l = px;
				}
				
				//have floating top
				if(t > py) {
					t = py;
				}
				
				//have floating right
				if(r < px) {
					r = px;
				}
				
				//have floating bottom
				if(b < py) {
					b = py;
				}
			}
			
			setBounds(new Rect(Math.round(l * orgImageSize.width)
					, Math.round(t * orgImageSize.height)
					, Math.round(r * orgImageSize.width)
					, Math.round(b * orgImageSize.height)));
			
			//<normalized points>------>
			normalizePoints();
		}
	}
	//********************************************************************************** <<---constructor>
	//********************************************************** <methods declaration> <columns--->>
	//<override>----------------->
	
	@Override
	public final CropRegion copy() {
		return new FreeClipShape(this);
	}
	
	@Override
	public final int getShapeType() {
		return 2;
	}
	
	//<override>----------------->
	
	@Override
	public final Object clone() {
		return copy();
	}
	
	//<normalized points>---------
	
	private void normalizePoints() {
		//1. get points and size
		PointF firstPoint = points.get(0);
		
		float l = firstPoint.x;
		float t = firstPoint.y;
		float r = firstPoint.x;
		float b = firstPoint.y;
		
		for(int i1=1, count1=points.size(); i1<count1; i1++) {
			PointF point = points.get(i1);
			
			//have floating left
			if(!(l < point.x)) {
				l = point.x;
			}
			
			//have floating right
			if(!(r > point.x)) {
				r = point.x;
			}
			
			//have floating top
			if(!(t < point.y)) {
				t = point.y;
			}
			
			//have floating bottom
			if(!(b > point.y)) {
				b = point.y;
			}
		}
		
		float w = r - l;
		float h = b - t;
		
		//2. create/clear list
		normalizedPoints = (normalizedPoints == null) ? new ArrayList<PointF>(): normalizedPoints;
		normalizedPoints.clear();
		
		//3. normalize points
		for(PointF point : points) {
			// Each point maps into 0..1 within the bounding box, so x 300 in a box from 200 to 600
			// gives 0.25. An axis with zero width or height maps every point to 0 on that axis.
			float MpX = (w == 0) ? 0 : (point.x - l) / w;
			float MpY = (h == 0) ? 0 : (point.y - t) / h;
			PointF mPoint = new PointF(MpX, MpY);
			normalizedPoints.add(mPoint);
		}
	}
	
	//********************************************************** <<---columns> <methods declaration>
}
