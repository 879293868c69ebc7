/*
 * Maps an integer kind to a newly built PathShape subclass, so each caller gets its own object to
 * set fields on. Kinds fall in two contiguous blocks, 100 through 125 and 200 through 226. Every
 * other value, including the gap between the blocks, returns null. The widget and selector classes
 * both call this method with kinds from their lists and use the result straight away.
 */
package com.fenleza.frame.factory;

import com.fenleza.shape.PathShape;
import com.fenleza.shape.ZigzagFrameShape;
import com.fenleza.shape.SwirlShape;
import com.fenleza.shape.MeanderPattern2;
import com.fenleza.shape.ScallopFrameShape;
import com.fenleza.shape.ChainFrameShape;
import com.fenleza.shape.MeanderPathShape;
import com.fenleza.shape.DiagonalZigzagPathShape;
import com.fenleza.shape.ZigzagSlashPathShape;
import com.fenleza.shape.MeanderPathA;
import com.fenleza.shape.MeanderPathB;
import com.fenleza.shape.MeanderPattern;
import com.fenleza.shape.ZigzagPattern;
import com.fenleza.shape.ScallopPattern;
import com.fenleza.shape.CurvedMeanderPattern;
import com.fenleza.shape.MeanderTile;
import com.fenleza.shape.WaveTile;
import com.fenleza.shape.LatticeTile;
import com.fenleza.shape.WaveBorderPath;
import com.fenleza.shape.WaveEdgeFrame;
import com.fenleza.shape.WaveEdgeFrameWide;
import com.fenleza.shape.WavePattern;
import com.fenleza.shape.MeanderShape;
import com.fenleza.shape.WaveEdgeFrame2;
import com.fenleza.shape.NotchEdgeFrame;
import com.fenleza.shape.CubicLoopFrameShape;
import com.fenleza.shape.QuadLoopFrameShape;
import com.fenleza.shape.SquareShape;
import com.fenleza.shape.RoundRectPathShape;
import com.fenleza.shape.PetalShape;
import com.fenleza.shape.PuffySquareShape;
import com.fenleza.shape.BlobCircleShape;
import com.fenleza.shape.QuadScallopShape;
import com.fenleza.shape.CornerCutSquareShape;
import com.fenleza.shape.CubicScallopSquareShape;
import com.fenleza.shape.MixedScallopSquareShape;
import com.fenleza.shape.SealShape;
import com.fenleza.shape.WavyFramePath;
import com.fenleza.shape.ScallopedCircleShape;
import com.fenleza.shape.BurstStarShape;
import com.fenleza.shape.BulgedSquareShape;
import com.fenleza.shape.WavySquareShape;
import com.fenleza.shape.BadgeShape;
import com.fenleza.shape.FlowerShape;
import com.fenleza.shape.PetalFlowerShape;
import com.fenleza.shape.SunburstShape;
import com.fenleza.shape.ScallopShape;
import com.fenleza.shape.ScallopShape2;
import com.fenleza.shape.BlobShape;
import com.fenleza.shape.ScallopShape3;
import com.fenleza.shape.ScallopShape4;
import com.fenleza.shape.BlossomShape;
import com.fenleza.shape.SerratedSquareShape;
import com.fenleza.shape.StarBurstShape;

/**
 * A factory utility class to create PathShapes
 */
public final class FrameFactory
{
	/**
	 * Worked lookup: kind 100 builds ZigzagFrameShape and kind 226 builds StarBurstShape, while
	 * 126 or 199 hit the default and return null. FramePreviewWidget.createIcon and
	 * FrameSelectorPanel.onItemClicked dereference the result at once, so they need kinds drawn
	 * from these blocks.
	 */
	public static PathShape createFrame(int kind)
	{
		// The kind number is the one the class's getKind returns, e.g. kind 214 yields WavySquareShape. Adding a
		// shape means adding both the class and its case here.
		switch (kind)
		{
			// First block, kinds 100 to 125, 26 entries with no gaps; a case appended after 125
			// extends it.
			case 100:
				return new ZigzagFrameShape();

			case 101:
				return new SwirlShape();

			case 102:
				return new MeanderPattern2();

			case 103:
				return new ScallopFrameShape();

			case 104:
				return new ChainFrameShape();

			case 105:
				return new MeanderPathShape();

			case 106:
				return new DiagonalZigzagPathShape();

			case 107:
				return new ZigzagSlashPathShape();

			case 108:
				return new MeanderPathA();

			case 109:
				return new MeanderPathB();

			case 110:
				return new MeanderPattern();

			case 111:
				return new ZigzagPattern();

			case 112:
				return new ScallopPattern();

			case 113:
				return new CurvedMeanderPattern();

			case 114:
				return new MeanderTile();

			case 115:
				return new WaveTile();

			case 116:
				return new LatticeTile();

			case 117:
				return new WaveBorderPath();

			case 118:
				return new WaveEdgeFrame();

			case 119:
				return new WaveEdgeFrameWide();

			case 120:
				return new WavePattern();

			case 121:
				return new MeanderShape();

			case 122:
				return new WaveEdgeFrame2();

			case 123:
				return new NotchEdgeFrame();

			case 124:
				return new CubicLoopFrameShape();

			case 125:
				return new QuadLoopFrameShape();

			// Second block, kinds 200 to 226, 27 entries. Kind 200 is the one FrameSelectorPanel
			// preselects when no frame is current, so that default resolves to SquareShape.
			case 200:
				return new SquareShape();

			case 201:
				return new RoundRectPathShape();

			case 202:
				return new PetalShape();

			case 203:
				return new PuffySquareShape();

			case 204:
				return new BlobCircleShape();

			case 205:
				return new QuadScallopShape();

			case 206:
				return new CornerCutSquareShape();

			case 207:
				return new CubicScallopSquareShape();

			case 208:
				return new MixedScallopSquareShape();

			case 209:
				return new SealShape();

			case 210:
				return new WavyFramePath();

			case 211:
				return new ScallopedCircleShape();

			case 212:
				return new BurstStarShape();

			case 213:
				return new BulgedSquareShape();

			case 214:
				return new WavySquareShape();

			case 215:
				return new BadgeShape();

			case 216:
				return new FlowerShape();

			case 217:
				return new PetalFlowerShape();

			case 218:
				return new SunburstShape();

			case 219:
				return new ScallopShape();

			case 220:
				return new ScallopShape2();

			case 221:
				return new BlobShape();

			case 222:
				return new ScallopShape3();

			case 223:
				return new ScallopShape4();

			case 224:
				return new BlossomShape();

			case 225:
				return new SerratedSquareShape();

			case 226:
				return new StarBurstShape();

			// An unknown kind produces null rather than an exception, so any check belongs to the
			// caller.
			default:
				return null;
		}
	}
}
