/*
 * Builds a closed, clockwise star outline that fills a width-by-height box, and also supplies a
 * fixed-size icon form of the star. createPath traces the top, right, bottom and left edges in
 * turn. Each edge starts where the previous one ended, so the path closes at its start point.
 * Corner features are scaled from the shorter side, while each edge's middle notch is scaled from
 * that edge's own axis. The nested painter builds its own outline from fixed fractions of
 * iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * Class for creating a custom star shape
 */
public final class BurstStarShape extends PathShape {
    
    @Override
    public final Path createPath(int width, int height) {
        // Offsets taken from the shorter side are applied equally on x and y, which keeps each
        // corner symmetric even when width and height differ.
        float minLen = width > height ? height : width;
        
        // A 1% inset on every side, with pWidth and pHeight as the matching far edges; for a 200
        // by 200 box padding is 2 and pWidth is 198.
        float padding = (minLen*0.01F);
        
        float pWidth = (width-padding);
        float pHeight = (height-padding);
        
        float x0 = width*0.5F;
        float y0 = height*0.5F;
        
        // These offsets are used on both axes, whatever their letter. Negative h1 and h3 place
        // control points outside the padded edge. At minLen 200 the values are w1 6, h1 -8, w2 8,
        // h2 0.6, w3 13, h3 -7, w4 3, h4 22, w5 25, h5 38, w6 41 and h6 51.
        float w1 = (minLen*0.03F);
        float h1 = (minLen*-0.04F);
        float w2 = (minLen*0.04F);
        float h2 = (minLen*0.003F);
        float w3 = (minLen*0.065F);
        float h3 = (minLen*-0.035F);
        float w4 = (minLen*0.015F);
        float h4 = (minLen*0.11F);
        float w5 = (minLen*0.125F);
        float h5 = (minLen*0.19F);
        float w6 = (minLen*0.205F);
        float h6 = (minLen*0.255F);
        
        Path path = new Path();
        
        // Starts at the top-left point, inset by padding plus w4 on both axes, which is (5, 5) for
        // a 200 box; the last left-edge curve ends exactly here.
        path.moveTo(padding+w4, padding+w4);
        
        // top edge
        path.cubicTo(padding+h4, padding+h3, padding+w5, padding+w3, padding+h5, padding+h2);
        path.quadTo(padding+w6, padding+w2, padding+h6, padding+w2);
        // The control points on both sides of the edge midpoint sit at padding+h1, outside the
        // edge, while the midpoint itself is at padding+w1. The tangents therefore reverse there
        // and the edge forms an inward notch. For a 200 box the midpoint is (100, 8), with
        // controls at (87, -6) and (113, -6).
        path.cubicTo(x0-(width*0.115F), padding+w2, x0-(width*0.065F), padding+h1, x0, padding+w1);
        path.cubicTo(x0+(width*0.065F), padding+h1, x0+(width*0.115F), padding+w2, pWidth-h6, padding+w2);
        path.quadTo(pWidth-w6, padding+w2, pWidth-h5, padding+h2);
        // Mirrors the first top-edge curve about x0 and ends at the top-right point (pWidth-w4,
        // padding+w4), where the right edge starts.
        path.cubicTo(pWidth-w5, padding+w3, pWidth-h4, padding+h3, pWidth-w4, padding+w4);
        
        // right edge
        path.cubicTo(pWidth-h3, padding+h4, pWidth-w3, padding+w5, pWidth-h2, padding+h5);
        path.quadTo(pWidth-w2, padding+w6, pWidth-w2, padding+h6);
        // The right edge is the top edge with x and y swapped and measured in from pWidth, running
        // downward; its middle notch is scaled by height instead of width.
        path.cubicTo(pWidth-w2, y0-(height*0.115F), pWidth-h1, y0-(height*0.065F), pWidth-w1, y0);
        path.cubicTo(pWidth-h1, y0+(height*0.065F), pWidth-w2, y0+(height*0.115F), pWidth-w2, pHeight-h6);
        path.quadTo(pWidth-w2, pHeight-w6, pWidth-h2, pHeight-h5);
        path.cubicTo(pWidth-w3, pHeight-w5, pWidth-h3, pHeight-h4, pWidth-w4, pHeight-w4);
        
        // bottom edge
        path.cubicTo(pWidth-h4, pHeight-h3, pWidth-w5, pHeight-w3, pWidth-h5, pHeight-h2);
        // The bottom edge reflects the top edge through the centre and runs right to left, so the
        // whole outline keeps one winding direction.
        path.quadTo(pWidth-w6, pHeight-w2, pWidth-h6, pHeight-w2);
        path.cubicTo(x0+(width*0.115F), pHeight-w2, x0+(width*0.065F), pHeight-h1, x0, pHeight-w1);
        path.cubicTo(x0-(width*0.065F), pHeight-h1, x0-(width*0.115F), pHeight-w2, padding+h6, pHeight-w2);
        path.quadTo(padding+w6, pHeight-w2, padding+h5, pHeight-h2);
        path.cubicTo(padding+w5, pHeight-w3, padding+h4, pHeight-h3, padding+w4, pHeight-w4);
        
        // left edge
        path.cubicTo(padding+h3, pHeight-h4, padding+w3, pHeight-w5, padding+h2, pHeight-h5);
        path.quadTo(padding+w2, pHeight-w6, padding+w2, pHeight-h6);
        path.cubicTo(padding+w2, y0+(height*0.115F), padding+h1, y0+(height*0.065F), padding+w1, y0);
        path.cubicTo(padding+h1, y0-(height*0.065F), padding+w2, y0-(height*0.115F), padding+w2, padding+h6);
        path.quadTo(padding+w2, padding+w6, padding+h2, padding+h5);
        // Ends on the start point, so close() adds no visible segment.
        path.cubicTo(padding+w3, padding+w5, padding+h3, padding+h4, padding+w4, padding+w4);
        
        path.close();
        
        return path;
    }
    
    @Override
    public final IconDrawable createPainter() {
        return new BurstStarIcon();
    }
    
    @Override
    public final int getKind() {
        // A fixed kind code; ScallopedCircleShape returns 211, so the two shapes differ here.
        return 212;
    }
    
    @Override
    public final boolean isCurved() {
        return true;
    }
    
    @Override
    public final float getPaddingRatio() {
        return 0.055F;
    }
    
    static final class BurstStarIcon extends PathShape.PathPainter {
    	public BurstStarIcon() {
    		super();
    	}
    	
        @Override
        public final void updateShape() {
            // The path and bounds are allocated once and then reused; reset clears the previous
            // outline before it is redrawn at the current iconSize.
            path = (path != null ? path : new Path());
            path.reset();
            
            // Coordinates are fixed fractions of iconSize, roughly mirrored about 0.5, and are not
            // computed by createPath; the outline starts and ends at 0.135 of iconSize on both
            // axes.
            path.moveTo(iconSize*0.135F, iconSize*0.135F);
            path.cubicTo(iconSize*0.207F, iconSize*0.096F, iconSize*0.22F, iconSize*0.173F, iconSize*0.269F, iconSize*0.125F);
            path.quadTo(iconSize*0.281F, iconSize*0.173F, iconSize*0.32F, iconSize*0.173F);
            path.cubicTo(iconSize*0.385F, iconSize*0.173F, iconSize*0.423F, iconSize*0.076F, iconSize*0.5F, iconSize*0.161F);
            path.cubicTo(iconSize*0.577F, iconSize*0.076F, iconSize*0.616F, iconSize*0.173F, iconSize*0.682F, iconSize*0.173F);
            path.quadTo(iconSize*0.72F, iconSize*0.173F, iconSize*0.731F, iconSize*0.125F);
            path.cubicTo(iconSize*0.782F, iconSize*0.173F, iconSize*0.793F, iconSize*0.096F, iconSize*0.866F, iconSize*0.135F);
            path.cubicTo(iconSize*0.905F, iconSize*0.207F, iconSize*0.828F, iconSize*0.22F, iconSize*0.875F, iconSize*0.269F);
            path.quadTo(iconSize*0.828F, iconSize*0.281F, iconSize*0.828F, iconSize*0.32F);
            path.cubicTo(iconSize*0.828F, iconSize*0.385F, iconSize*0.924F, iconSize*0.423F, iconSize*0.839F, iconSize*0.5F);
            path.cubicTo(iconSize*0.924F, iconSize*0.577F, iconSize*0.828F, iconSize*0.616F, iconSize*0.828F, iconSize*0.682F);
            path.quadTo(iconSize*0.828F, iconSize*0.72F, iconSize*0.875F, iconSize*0.731F);
            path.cubicTo(iconSize*0.828F, iconSize*0.782F, iconSize*0.905F, iconSize*0.793F, iconSize*0.866F, iconSize*0.866F);
            path.cubicTo(iconSize*0.793F, iconSize*0.905F, iconSize*0.782F, iconSize*0.828F, iconSize*0.731F, iconSize*0.875F);
            path.quadTo(iconSize*0.72F, iconSize*0.828F, iconSize*0.682F, iconSize*0.828F);
            path.cubicTo(iconSize*0.616F, iconSize*0.828F, iconSize*0.577F, iconSize*0.924F, iconSize*0.5F, iconSize*0.839F);
            path.cubicTo(iconSize*0.423F, iconSize*0.924F, iconSize*0.385F, iconSize*0.828F, iconSize*0.32F, iconSize*0.828F);
            path.quadTo(iconSize*0.281F, iconSize*0.828F, iconSize*0.269F, iconSize*0.875F);
            path.cubicTo(iconSize*0.22F, iconSize*0.828F, iconSize*0.207F, iconSize*0.905F, iconSize*0.135F, iconSize*0.866F);
            path.cubicTo(iconSize*0.096F, iconSize*0.793F, iconSize*0.173F, iconSize*0.782F, iconSize*0.125F, iconSize*0.731F);
            path.quadTo(iconSize*0.173F, iconSize*0.72F, iconSize*0.173F, iconSize*0.682F);
            path.cubicTo(iconSize*0.173F, iconSize*0.616F, iconSize*0.076F, iconSize*0.577F, iconSize*0.161F, iconSize*0.5F);
            path.cubicTo(iconSize*0.076F, iconSize*0.423F, iconSize*0.173F, iconSize*0.385F, iconSize*0.173F, iconSize*0.32F);
            path.quadTo(iconSize*0.173F, iconSize*0.281F, iconSize*0.125F, iconSize*0.269F);
            path.cubicTo(iconSize*0.173F, iconSize*0.22F, iconSize*0.096F, iconSize*0.207F, iconSize*0.135F, iconSize*0.135F);
            
            path.close();
            
            bounds = bounds != null ? bounds : new RectF();
            // The centred square from 24.5% to 75.5% of iconSize, 51% wide; for an iconSize of 100
            // it spans 24.5 to 75.5 on both axes.
            bounds.set(   iconSize*0.245F,    iconSize*0.245F,   iconSize*0.755F,  iconSize*0.755F  );
        }
    }
}
