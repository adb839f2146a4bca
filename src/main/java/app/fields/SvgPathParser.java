/*
 * Splits SVG path data into commands and turns their numbers into absolute points packed in longs.
 * appendCurve adds a curve segment to pathData, and lastPoint tracks the current point between
 * calls. appendPath adds figures to pathStyle.
 */
package app.fields;

import app.core.BoundsCollector;
import app.core.Checks;
import app.core.CurveSegment;
import app.core.Geometry;
import app.core.Lists;
import app.core.PathFigure;
import app.core.PathGroup;
import app.core.Points;
import app.core.Rect;
import app.core.Regex;

public final class SvgPathParser {

	/**
	 * Group 1 captures one command letter; group 2 captures the argument text up to the next
	 * command letter and may be absent, as for Z.
	 */
	public static final Regex SEGMENT_PATTERN = new Regex(
			"(M|m|Z|z|L|l|H|h|V|v|C|c|S|s|Q|q|T|t|A|a)([^MmZzLlHhVvCcSsQqTtAa]+)?",
			32);

	public long firstPoint;
	public long lastPoint;
	public long cursorIndex;
	public long cursorTime;
	public PathFigure pathData;
	public PathGroup pathStyle;

	/**
	 * Truncates {@code points} to a multiple of {@code multiple} values, unless
	 * it already is one or is not longer than {@code multiple}.
	 */
	public static float[] padToMultiple(float[] points, int multiple) {
		// For example, 7 values with multiple 2 become the first 6, while 4 values are returned
		// unchanged.
		if (((points.length <= 0) || ((points.length % multiple) != 0)) && (points.length > multiple)) {
			int d = (points.length / multiple) * multiple;

			float[] npoints = new float[d];
			System.arraycopy(points, 0, npoints, 0, d);
			points = npoints;
		}

		return points;
	}

	/**
	 * Turns relative coordinates into absolute ones; each group of
	 * {@code multiple} values is relative to the last point of the previous
	 * group.
	 */
	public static float[] expandControlPoints(long last, int multiple, float[] points) {
		int i = points.length;
		float[] npoints = new float[i];
		// X is read from the low 32 bits as float bits, and Y is read through Points.getY.
		float lastX = Float.intBitsToFloat((int) last);
		float lastY = Points.getY(last);

		for (int x = 0; x < i; ++x) {
			// At each group start the base resets to the last absolute point written: with
			// multiple 2, last (1,1) and input (2,3,1,1) give (3,4,4,5).
			if ((x % multiple) == 0) {
				last = Points.pack(lastX, lastY);
			}

			if ((x % 2) == 0) {
				lastX = Float.intBitsToFloat((int) last) + points[x];
				npoints[x] = lastX;
			} else {
				lastY = Points.getY(last) + points[x];
				npoints[x] = lastY;
			}
		}

		return npoints;
	}

	/**
	 * Reflects {@code last} about {@code pivot}; an empty {@code last} gives
	 * {@code pivot}.
	 */
	public static long reflectPoint(long last, long pivot) {
		// For example, last (1,2) reflected about pivot (3,3) gives (5,4).
		return (Points.isEmpty(last)) ? pivot :
				Points.pack(2.0f * Float.intBitsToFloat((int) pivot) - Float.intBitsToFloat((int) last),
						2.0f * Points.getY(pivot) - Points.getY(last));
	}

	/**
	 * Doubles the array and interleaves the given values with a fill value. When fillwithlastpoint
	 * is set the values go to the Y slots, otherwise to the X slots; the other coordinate comes
	 * from lastPoint if junk is set, otherwise it is 0.
	 */
	public final float[] expandPoints(float[] points, boolean junk, boolean fillwithlastpoint) {
		int i = points.length;
		i *= 2;

		float[] npoints = new float[i];

		float last = 0.0f;
		for (int x = 0; x < npoints.length; ++x) {
			if (fillwithlastpoint) {
				if (junk) {
					last = Float.intBitsToFloat((int) lastPoint);
				}

				npoints[x] = (x % 2) != 0 ? points[x / 2] : last;
			} else {
				if (junk) {
					last = Points.getY(lastPoint);
				}

				npoints[x] = ((x % 2) == 0) ? points[x / 2] : last;
			}
		}

		return npoints;
	}

	public final void appendPath(PathFigure path) {
		if (path != null) {
			PathGroup t = pathStyle;
			// The first figure is always kept; later figures are added only if their collected
			// bounds have a non-zero area.
			if (t.figures.size() == 0) {
				Lists.add(t.figures, path);
			} else {
				BoundsCollector b = new BoundsCollector();
				path.collectBounds(b);
				if (!Checks.isZero(((Rect) b.bounds).area()))
					Lists.add(t.figures, path);
			}
		}
	}

	public final void appendCurve(float[] points, boolean junk) {
		if (!junk) {
			// When junk is false, the points are relative and are made absolute against lastPoint
			// in pairs.
			points = expandControlPoints(lastPoint, 2, points);
		}

		CurveSegment pr = new CurveSegment(0);
		// lastPoint opens the segment only if the path is empty or ends elsewhere, so joined
		// segments don't repeat their shared point.
		if ((pathData.segments.size() == 0)
				|| !Geometry.pointsEqual(pathData.getLastPoint(false), lastPoint))
		{
			pr.points.add(lastPoint);
		}

		for (int x = 0; x < (points.length / 2); ++x) {
			pr.points.add(Points.pack(points[x * 2], points[x * 2 + 1]));
		}

		Lists.add(pathData.segments, pr);

		// last control point
		lastPoint = Points.pack(points[points.length - 2], points[points.length - 1]);
	}
}
