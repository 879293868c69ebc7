package com.fenleza.frame.factory;

import com.fenleza.shape.PathShape;
import com.fenleza.frame.shape.PathShape100;
import com.fenleza.frame.shape.PathShape101;
import com.fenleza.frame.shape.PathShape102;
import com.fenleza.frame.shape.PathShape103;
import com.fenleza.frame.shape.PathShape104;
import com.fenleza.frame.shape.PathShape105;
import com.fenleza.frame.shape.PathShape106;
import com.fenleza.frame.shape.PathShape107;
import com.fenleza.frame.shape.PathShape108;
import com.fenleza.frame.shape.PathShape109;
import com.fenleza.frame.shape.PathShape110;
import com.fenleza.frame.shape.PathShape111;
import com.fenleza.frame.shape.PathShape112;
import com.fenleza.frame.shape.PathShape113;
import com.fenleza.frame.shape.PathShape114;
import com.fenleza.frame.shape.PathShape115;
import com.fenleza.frame.shape.PathShape116;
import com.fenleza.frame.shape.PathShape117;
import com.fenleza.frame.shape.PathShape118;
import com.fenleza.frame.shape.PathShape119;
import com.fenleza.frame.shape.PathShape120;
import com.fenleza.frame.shape.PathShape121;
import com.fenleza.frame.shape.PathShape122;
import com.fenleza.frame.shape.PathShape123;
import com.fenleza.frame.shape.PathShape124;
import com.fenleza.frame.shape.PathShape125;
import com.fenleza.frame.shape.PathShape200;
import com.fenleza.frame.shape.PathShape201;
import com.fenleza.frame.shape.PathShape202;
import com.fenleza.frame.shape.PathShape203;
import com.fenleza.frame.shape.PathShape204;
import com.fenleza.frame.shape.PathShape205;
import com.fenleza.frame.shape.PathShape206;
import com.fenleza.frame.shape.PathShape207;
import com.fenleza.frame.shape.PathShape208;
import com.fenleza.frame.shape.PathShape209;
import com.fenleza.frame.shape.PathShape210;
import com.fenleza.frame.shape.PathShape211;
import com.fenleza.frame.shape.PathShape212;
import com.fenleza.frame.shape.PathShape213;
import com.fenleza.frame.shape.PathShape214;
import com.fenleza.frame.shape.PathShape215;
import com.fenleza.frame.shape.PathShape216;
import com.fenleza.frame.shape.PathShape217;
import com.fenleza.frame.shape.PathShape218;
import com.fenleza.frame.shape.PathShape219;
import com.fenleza.frame.shape.PathShape220;
import com.fenleza.frame.shape.PathShape221;
import com.fenleza.frame.shape.PathShape222;
import com.fenleza.frame.shape.PathShape223;
import com.fenleza.frame.shape.PathShape224;
import com.fenleza.frame.shape.PathShape225;
import com.fenleza.frame.shape.PathShape226;

/**
 * A factory utility class to create PathShapes
 */
public final class FrameFactory
{
	/**
	 * Maps a frame kind to a new shape instance. Valid kinds form two runs, 100 to 125 and 200 to
	 * 226. Each call builds a fresh object, so callers may set fields such as order on the result
	 * without touching other frames.
	 */
	public static PathShape createFrame(int kind)
	{
		// The kind number is also the class suffix, e.g. kind 214 yields PathShape214. Adding a
		// shape means adding both the class and its case here.
		switch (kind)
		{
			case 100:
				return new PathShape100();

			case 101:
				return new PathShape101();

			case 102:
				return new PathShape102();

			case 103:
				return new PathShape103();

			case 104:
				return new PathShape104();

			case 105:
				return new PathShape105();

			case 106:
				return new PathShape106();

			case 107:
				return new PathShape107();

			case 108:
				return new PathShape108();

			case 109:
				return new PathShape109();

			case 110:
				return new PathShape110();

			case 111:
				return new PathShape111();

			case 112:
				return new PathShape112();

			case 113:
				return new PathShape113();

			case 114:
				return new PathShape114();

			case 115:
				return new PathShape115();

			case 116:
				return new PathShape116();

			case 117:
				return new PathShape117();

			case 118:
				return new PathShape118();

			case 119:
				return new PathShape119();

			case 120:
				return new PathShape120();

			case 121:
				return new PathShape121();

			case 122:
				return new PathShape122();

			case 123:
				return new PathShape123();

			case 124:
				return new PathShape124();

			case 125:
				return new PathShape125();

			// Kind 200 opens the second run and is the kind FrameSelectorPanel preselects when no
			// frame is current.
			case 200:
				return new PathShape200();

			case 201:
				return new PathShape201();

			case 202:
				return new PathShape202();

			case 203:
				return new PathShape203();

			case 204:
				return new PathShape204();

			case 205:
				return new PathShape205();

			case 206:
				return new PathShape206();

			case 207:
				return new PathShape207();

			case 208:
				return new PathShape208();

			case 209:
				return new PathShape209();

			case 210:
				return new PathShape210();

			case 211:
				return new PathShape211();

			case 212:
				return new PathShape212();

			case 213:
				return new PathShape213();

			case 214:
				return new PathShape214();

			case 215:
				return new PathShape215();

			case 216:
				return new PathShape216();

			case 217:
				return new PathShape217();

			case 218:
				return new PathShape218();

			case 219:
				return new PathShape219();

			case 220:
				return new PathShape220();

			case 221:
				return new PathShape221();

			case 222:
				return new PathShape222();

			case 223:
				return new PathShape223();

			case 224:
				return new PathShape224();

			case 225:
				return new PathShape225();

			case 226:
				return new PathShape226();

			// Any kind outside the two runs, including 0, negatives and 126 to 199, yields null,
			// so callers must pass a kind from the lists they were given.
			default:
				return null;
		}
	}
}
