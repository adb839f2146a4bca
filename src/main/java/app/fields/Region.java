/*
 * Represents a screen region as either an axis-aligned rectangle or a polygon whose vertices are
 * packed into longs, with x in the low 32 bits and y in the high 32 bits. The polygon constructor
 * simplifies the vertex list and then recomputes bounds from what remains. clip, transform,
 * inflate and translate each return a new region built this way or through a rectangle
 * constructor. clip does the horizontal cutting and extending that transform's schemes rely on.
 * The static helpers pointAt, rotate and insertVertex edit vertex lists in place with cyclic
 * indexing.
 */
package app.fields;

import app.render.Checks;
import app.render.Equality;
import app.render.Point;
import app.render.PointList;
import app.render.Rect;

/**
 * Regions built by the two rectangle constructors have rectangular set, which lets clip, inflate,
 * translate and contains take rectangle shortcuts instead of walking vertices.
 */
public final class Region {
  /**
   * For a polygon this is the min/max box of the simplified vertices; it is public and not final,
   * so callers can replace it without the points following.
   */
  public Rect bounds;
  public final PointList points;
  public final boolean rectangular;

  static {
    new Region(0, 0, 0, 0);
  }

  /**
   * Corners are stored as bottom-left, top-left, top-right, bottom-right in y-down screen terms,
   * for example (0,10),(0,0),(5,0),(5,10) for a 5-by-10 rectangle at the origin.
   */
  public Region(int x, int y, int width, int height) {
    rectangular = true;
    bounds = new Rect(x, y, width, height);
    var b = new PointList(0);
    // Presizes the backing array for exactly the four corners added below.
    Checks.checkNonNegative(4, "capacity");
    b.values = new long[4];
    points = b;
    points.add(Point.pack(x, y + height));
    points.add(Point.pack(x, y));
    points.add(Point.pack(x + width, y));
    points.add(Point.pack(x + width, y + height));
  }

  public Region(Rect bounds) {
    this(bounds.left, bounds.top, bounds.width, bounds.height);
  }

  public Region(long[] points) {
    // toPointList already copies the array, so the list can be handed over with copy false.
    this(toPointList(points), false);
  }

  /**
   * With copy false the caller's list becomes this region's list and is simplified in place.
   */
  public Region(PointList b, boolean copy) {
    bounds = new Rect();
    rectangular = false;
    if (copy) {
      b = new PointList(b);
    }
    points = b;
    // Simplification runs before the scan so bounds are computed from the cleaned vertex list.
    simplify(b);
    int minX = Integer.MAX_VALUE;
    int maxY = Integer.MIN_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    for (int i = 0; i < points.size; i++) {
      long point = pointAt(points, i);
      int x = (int) point;
      minX = Math.min(minX, x);
      int y = (int) (point >> 32);
      minY = Math.min(minY, y);
      maxX = Math.max(maxX, x);
      maxY = Math.max(maxY, y);
    }
    bounds = new Rect(minX, minY, maxX - minX, maxY - minY);
  }

  private static PointList toPointList(long[] points) {
    var list = new PointList(0);
    // The list gets a fresh array of the input's length and its size set to match, so later edits
    // never touch the caller's array.
    System.arraycopy(points, 0, list.values = new long[list.size = points.length], 0, points.length);
    return list;
  }

  public long[] toArray() {
    var b = points;
    var h = new long[b.size];
    for (int i = 0; i < b.size; i++) {
      h[i] = pointAt(b, i);
    }
    return h;
  }

  /**
   * type 0 replaces the horizontal span with other's, type above 0 moves the right side to other's
   * right edge, and type below 0 moves the left side to other's left edge; the vertical span is
   * kept.
   */
  public Region clip(int type, Rect other) {
    // Edges that only touch count as no overlap, and the region is returned unchanged.
    if (bounds.right() <= other.left || other.right() <= bounds.left) return this;
    if (rectangular) {
      // Example: bounds 10..30, other 0..50, type 1 gives left 10 and right 50, width 40; type -1
      // gives 0..30.
      int left = type > 0 ? bounds.left : other.left;
      int right = type >= 0 ? other.right() : bounds.right();
      return new Region(left, bounds.top, right - left, bounds.height);
    }
    var copy = new PointList(points);
    int topLeftX = Integer.MAX_VALUE;
    int topRightX = Integer.MIN_VALUE;
    int bottomRightX = Integer.MIN_VALUE;
    int bottomY = Integer.MIN_VALUE;
    int topRight = -1;
    int bottomRight = -1;
    int topLeft = -1;
    int bottomLeft = -1;
    int bottomLeftX = Integer.MAX_VALUE;
    int topY = Integer.MAX_VALUE;
    // Finds the top row (smallest y) and bottom row (largest y), and on each row the indices of
    // its leftmost and rightmost vertices.
    for (int i = 0; i < copy.size; i++) {
      long point = pointAt(copy, i);
      int y = (int) (point >> 32);
      // leftmost and rightmost vertex on the top row
      if (topY >= y) {
        if (topY > y) {
          topLeftX = (int) point;
          topRightX = topLeftX;
          topRight = i;
          topLeft = topRight;
        } else {
          int x = (int) point;
          if (topLeftX > x) {
            topLeftX = x;
            topLeft = i;
          } else if (topRightX < x) {
            topRightX = x;
            topRight = i;
          }
        }
        topY = y;
      }
      // leftmost and rightmost vertex on the bottom row
      if (bottomY <= y) {
        if (bottomY < y) {
          bottomLeftX = (int) point;
          bottomRightX = bottomLeftX;
          bottomRight = i;
          bottomLeft = bottomRight;
        } else {
          int x = (int) point;
          if (bottomLeftX > x) {
            bottomLeftX = x;
            bottomLeft = i;
          } else if (bottomRightX < x) {
            bottomRightX = x;
            bottomRight = i;
          }
        }
        bottomY = y;
      }
    }
    if (type == 0) {
      // Only the polygon's top and bottom rows survive; the result is a plain rectangle across
      // other's width.
      return new Region(other.left, topY, other.width, bottomY - topY);
    } else if (type > 0) {
      long bottom = Point.pack(other.right(), bottomY);
      long top = Point.pack(other.right(), topY);
      // Puts the new bottom point before the bottom-left vertex and the new top point after the
      // top-left vertex, then removes everything strictly between the two new points, so the chain
      // from top-left to bottom-left in list order becomes one vertical edge at other's right.
      if (topLeft < bottomLeft) {
        copy.insert(bottomLeft, bottom);
        int start = topLeft + 1;
        copy.insert(start, top);
        rotate(copy, start, bottomLeft + 1);
      } else {
        // The chain wraps past the list end; inserting the bottom point shifts the top point to
        // topLeft + 2, and rotate removes the tail after it plus the head before the bottom point.
        copy.insert(topLeft + 1, top);
        copy.insert(bottomLeft, bottom);
        rotate(copy, topLeft + 2, bottomLeft);
      }
    } else {
      long bottom = Point.pack(other.left, bottomY);
      long top = Point.pack(other.left, topY);
      if (topRight < bottomRight) {
        // The top point goes before the top-right vertex and, after that shift, the bottom point
        // goes after the bottom-right vertex; rotate then removes the wrapped chain between them,
        // making an edge at other's left.
        copy.insert(topRight, top);
        bottomRight += 2;
        copy.insert(bottomRight, bottom);
        rotate(copy, bottomRight, topRight);
      } else {
        copy.insert(topRight, top);
        int start = bottomRight + 1;
        copy.insert(start, bottom);
        rotate(copy, start, topRight + 1);
      }
    }
    // Copying again leaves this list untouched while the constructor simplifies the result.
    return new Region(copy, true);
  }

  /**
   * Type 1 clips straight to bounds. Types 2, 4 and 5 build a region and then apply scheme: 1
   * extends right, 2 extends left, and 3 extends toward whichever side of bounds has less room,
   * so that the side with more room stays free.
   * Any other type returns this.
   */
  public Region transform(int type, int scheme, Rect bounds) {
    // Returns before the switch, so scheme has no effect for type 1.
    if (type == 1) return clip(0, bounds);
    Region region;
    switch (type) {
      case 2 -> {
        var b = this.bounds;
        region = new Region(b.left, b.top, b.width, b.height);
      }
      case 4 -> {
        var points = this.points;
        // Polygons with fewer than four vertices are used as they are.
        if (points.size < 4) {
          region = this;
        } else {
          var copy = new PointList(points);
          int i = 0;
          // Each pass finds the next vertex that is a y extreme with x running monotonically
          // through it, then cuts the polygon along the horizontal line at that vertex's y.
          while (true) {
            // 1 or -1 marks a vertex that is a local extreme in y, 0 means none is left
            int type1;
            scan:
            {
              if (i < copy.size) {
                long b = pointAt(copy, i);
                long h = pointAt(copy, i - 1);
                int next = i + 1;
                long i1 = pointAt(copy, next);
                int i2 = (int) (h >> 32);
                int i3 = (int) (b >> 32);
                int i4 = (int) (i1 >> 32);
                // Local maximum in y (at least one side strict) with x non-increasing from
                // previous through current to next marks type 1.
                if (i2 < i3 && i3 >= i4 || i2 <= i3 && i3 > i4) {
                  int x = (int) b;
                  if ((int) h >= x && x >= (int) i1) {
                    type1 = 1;
                    break scan;
                  }
                }
                // The same test for a local minimum, which also needs x non-decreasing through the
                // vertex to mark type -1; anything else moves on.
                if ((i2 <= i3 || i3 > i4) && (i2 < i3 || i3 >= i4)) {
                  i = next;
                  continue;
                }
                int x = (int) b;
                if ((int) h > x || x > (int) i1) {
                  i = next;
                  continue;
                }
                type1 = -1;
              } else {
                type1 = 0;
                // No marked vertex remains, so the loop exits below.
                i = -1;
              }
            }
            int left = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int rightAt;
            int leftAt;
            if (type1 != 0) {
              long k = pointAt(copy, i);
              rightAt = -1;
              leftAt = -1;
              // Every edge not touching the marked vertex that spans its y is intersected with
              // that horizontal line.
              for (int j = 0; j < copy.size; j++) {
                if (j == i) continue;
                int j2 = j + 1;
                if (j2 % copy.size == i) continue;
                long l = pointAt(copy, j);
                long m = pointAt(copy, j2);
                int j1 = (int) (k >> 32);
                int k1 = (int) (l >> 32);
                int l1 = (int) (m >> 32);
                // Edges lying wholly above or below the line, and horizontal edges, cannot cross
                // it at a single x.
                if ((j1 > k1 && j1 > l1) || (j1 < k1 && j1 < l1)) continue;
                if (k1 == l1) continue;
                int n1 = (int) l;
                int n2 = (int) m;
                double n;
                if (n1 != n2) {
                  // Slope dy/dx; a vertical edge keeps 0 here so its crossing x stays its own x.
                  n = ((double) k1 - l1) / (n1 - n2);
                } else {
                  n = 0.0;
                }
                double n4 = k1 - n1 * n;
                // Edges whose start lies below their end (larger y) supply the smallest crossing x
                // that has an endpoint at or right of the vertex; other edges supply the largest
                // crossing x with an endpoint at or left of it.
                if (k1 > l1) {
                  int n3 = (int) k;
                  if (n1 >= n3 || n2 >= n3) {
                    if (n != 0.0) n1 = (int) ((j1 - n4) / n);
                    if (n1 < left) {
                      leftAt = j;
                      left = n1;
                    }
                  }
                } else {
                  int n3 = (int) k;
                  if (n1 <= n3 || n2 <= n3) {
                    if (n != 0.0) n1 = (int) ((j1 - n4) / n);
                    if (n1 > right) {
                      right = n1;
                      rightAt = j;
                    }
                  }
                }
              }
            } else {
              leftAt = -1;
              rightAt = -1;
            }
            if (type1 == 0) break;
            // insertVertex edits the list and returns where scanning resumes, so indices stay
            // valid after vertices are removed.
            if (rightAt >= 0 || leftAt >= 0) {
              long k = pointAt(copy, i);
              int y = (int) (k >> 32);
              if (type1 > 0) {
                if (rightAt >= 0) {
                  i = insertVertex(copy, rightAt, i, right, y, false);
                  continue;
                }
                if (leftAt >= 0) {
                  i = insertVertex(copy, leftAt, i, left, y, true);
                  continue;
                }
              } else {
                if (rightAt >= 0) {
                  i = insertVertex(copy, rightAt, i, right, y, true);
                  continue;
                }
                if (leftAt >= 0) {
                  i = insertVertex(copy, leftAt, i, left, y, false);
                  continue;
                }
              }
            }
            // No crossing edge was found, so this vertex is left as it is.
            i++;
          }
          region = new Region(copy, true);
        }
      }
      case 5 -> region = this;
      default -> {
        return this;
      }
    }
    switch (scheme) {
      case 1:
        return region.clip(1, bounds);
      case 2:
        return region.clip(-1, bounds);
      case 3: {
        var b = region.bounds;
        // Example: region 20..60 inside bounds 0..100 gives leftGap 20 and right gap 40, so
        // clip(-1) moves the left side to 0; equal gaps extend right.
        int leftGap = b.left - bounds.left;
        return region.clip(bounds.right() - b.right() > leftGap ? -1 : 1, bounds);
      }
      default:
        return region;
    }
  }

  public Region inflate(int left, int up, int right, int down) {
    if (rectangular) {
      var c = bounds;
      // Negative amounts shrink the rectangle.
      return new Region(new Rect(c.left - left, c.top - up, c.width + left + right, c.height + up + down));
    }
    var b = points;
    // Simplifies this region's own list in place before deciding the case.
    simplify(b);
    // Zero, one or two vertices after simplification: an empty region is returned as is, and
    // otherwise an outline is built around each following point from the direction of travel.
    if (b.size < 3) {
      simplify(points);
      long[] ls = toArray();
      if (ls.length == 0) {
        return this;
      }
      var result = new PointList();
      int length = ls.length;
      int next;
      for (int index = 0; index < length; index = next) {
        long point = ls[index];
        next = index + 1;
        long following = ls[next % length];
        double angle;
        boolean at270;
        boolean at0;
        boolean at90;
        boolean at180;
        // A single point has no direction, so all four flags are set and angle 0 is used.
        if (length > 1) {
          int x0 = (int) point;
          int x1 = (int) following;
          int y0 = (int) (point >> 32);
          int y1 = (int) (following >> 32);
          angle = Geometry.angle(x0 - x1, y0 - y1);
          if (length != 2) {
            long third = ls[(index + 2) % length];
            double nextAngle = length > 2
                ? Geometry.angle((int) third - x1, (int) (third >> 32) - y1)
                : Geometry.angle(x1 - x0, y1 - y0);
            at180 = Geometry.isBetween(angle, nextAngle, 180.0);
            at90 = Geometry.isBetween(angle, nextAngle, 90.0);
            at0 = Geometry.isBetween(angle, nextAngle, 0.0);
            at270 = Geometry.isBetween(angle, nextAngle, 270.0);
          } else if (x0 == x1) {
            at90 = y1 < y0;
            at270 = !at90;
            at0 = true;
            at180 = true;
          } else {
            // A horizontal segment sets 180 or 0 by direction, plus both vertical flags; a slanted
            // one sets all four.
            if (y0 == y1) {
              at180 = x1 < x0;
              at0 = !at180;
              at90 = true;
            } else {
              at180 = true;
              at90 = true;
              at0 = true;
            }
            at270 = true;
          }
        } else {
          angle = 0.0;
          at180 = true;
          at90 = true;
          at0 = true;
          at270 = true;
        }
        int x = (int) following;
        int y = (int) (following >> 32);
        if (at180) {
          if (at90) {
            if (at0) {
              if (at270) {
                // a lone point grows in all four directions, starting from the edge it faces
                if (angle < 90.0) {
                  result.add(Point.pack(x + right, y));
                  result.add(Point.pack(x, y + down));
                  result.add(Point.pack(x - left, y));
                  result.add(Point.pack(x, y - up));
                } else if (angle < 180.0) {
                  result.add(Point.pack(x, y - up));
                  result.add(Point.pack(x + right, y));
                  result.add(Point.pack(x, y + down));
                  result.add(Point.pack(x - left, y));
                } else if (angle < 270.0) {
                  result.add(Point.pack(x - left, y));
                  result.add(Point.pack(x, y - up));
                  result.add(Point.pack(x + right, y));
                  result.add(Point.pack(x, y + down));
                } else {
                  result.add(Point.pack(x, y + down));
                  result.add(Point.pack(x - left, y));
                  result.add(Point.pack(x, y - up));
                  result.add(Point.pack(x + right, y));
                }
              } else {
                int top = y - up;
                result.add(Point.pack(x - left, top));
                result.add(Point.pack(x + right, top));
              }
            } else if (at270) {
              int leftX = x - left;
              result.add(Point.pack(leftX, y + down));
              result.add(Point.pack(leftX, y - up));
            } else {
              result.add(Point.pack(x - left, y - up));
            }
          } else if (at0) {
            if (!at270) {
              // This flag combination is not produced by the direction cases above.
              throw new IllegalStateException();
            }
            int bottom = y + down;
            result.add(Point.pack(x + right, bottom));
            result.add(Point.pack(x - left, bottom));
          } else if (at270) {
            result.add(Point.pack(x - left, y + down));
          } else {
            result.add(Point.pack(x - left, y));
          }
        } else if (at90) {
          if (at0) {
            if (at270) {
              int rightX = x + right;
              result.add(Point.pack(rightX, y - up));
              result.add(Point.pack(rightX, y + down));
            } else {
              result.add(Point.pack(x + right, y - up));
            }
          } else {
            if (at270) {
              throw new IllegalStateException();
            }
            result.add(Point.pack(x, y - up));
          }
        } else if (at0) {
          if (at270) {
            result.add(Point.pack(x + right, y + down));
          } else {
            result.add(Point.pack(x + right, y));
          }
        } else if (at270) {
          result.add(Point.pack(x, y + down));
        } else {
          result.add(following);
        }
      }
      return new Region(result, true);
    }
    toArray();
    // A translate by zero gives a fresh region, so the shifts below never touch this one.
    Region region = translate(0, 0);
    // Only positive amounts are applied here; zero or negative ones leave that side alone, unlike
    // the rectangular branch.
    if (left > 0) {
      region = Geometry.shift(region, -left, true);
    }
    if (right > 0) {
      region = Geometry.shift(region, right, true);
    }
    if (up > 0) {
      region = Geometry.shift(region, -up, false);
    }
    if (down > 0) {
      return Geometry.shift(region, down, false);
    }
    return region;
  }

  public boolean contains(Rect other) {
    if (rectangular) return bounds.contains(other);
    // The rectangle is contained when its overlap with the polygon is all of it: the overlap's
    // doubled area (shoelace) is the rectangle's.
    Region common = Geometry.intersect(this, new Region(other));
    if (common == null) return false;
    long twiceArea = 0;
    for (int i = 0; i < common.points.size; i++) {
      long a = pointAt(common.points, i), b = pointAt(common.points, (i + 1) % common.points.size);
      twiceArea += (long) (int) a * (int) (b >> 32) - (long) (int) b * (int) (a >> 32);
    }
    // The absolute value makes the test independent of vertex order, and the long product avoids
    // int overflow.
    return Math.abs(twiceArea) == 2L * other.width * other.height;
  }

  @Override
  public boolean equals(Object entry) {
    if (entry == null) return false;
    if (this == entry) return true;
    // Requires exactly Region, then compares only vertex lists.
    if (entry.getClass() != Region.class) return false;
    return sameAs((Region) entry);
  }

  @Override
  public int hashCode() {
    return points != null ? points.hashCode() : 0;
  }

  /**
   * Bounds and the rectangular flag are ignored, so a rectangle and a polygon with the same vertex
   * order count as equal.
   */
  public boolean sameAs(Region other) {
    if (other == null) return false;
    if (this == other) return true;
    // Whole-list equality is tried first, then the lists are compared element by element.
    if (Equality.equal(other.points, points)) return true;
    var theirs = other.points;
    var mine = points;
    if (theirs == null || mine == null || theirs.size != mine.size) return false;
    for (int i = 0; i < mine.size; i++) {
      if (!Equality.equal(theirs.get(i), mine.get(i))) return false;
    }
    return true;
  }

  public Region translate(int dx, int dy) {
    if (rectangular) return new Region(bounds.left + dx, bounds.top + dy, bounds.width, bounds.height);
    var a = toArray();
    for (int c = 0; c < a.length; c++) {
      long point = a[c];
      // Repacks each vertex shifted; the polygon constructor then simplifies and recomputes
      // bounds.
      a[c] = Point.pack((int) point + dx, (int) (point >> 32) + dy);
    }
    return new Region(a);
  }

  /**
   * Repeats the check at the same position after each removal, so a run of duplicates or collinear
   * points collapses to its ends, including across the wrap from last to first.
   */
  public static void simplify(PointList b) {
    for (int c = 0; c < b.size; c++) {
      while (c < b.size) {
        // drop the next vertex if it repeats this one or lies on a straight line through its neighbours
        if (b.size <= 1 || !Point.same(b.get(c), b.get((c + 1) % b.size))) {
          // One vertex, or two distinct ones, cannot be reduced further.
          if (b.size <= 2) break;
          long a = b.get(c), d = b.get((c + 1) % b.size), e = b.get((c + 2) % b.size);
          // A spike that returns to the same point is kept.
          if (Point.same(a, d) || Point.same(a, e)) break;
          int i = (int) a, j = (int) d, k = (int) e;
          // The middle vertex must lie between its neighbours in x and in y (inclusive) to be
          // removed.
          if ((i > j || j > k) && (i < j || j < k)) break;
          int iy = (int) (a >> 32), jy = (int) (d >> 32), ky = (int) (e >> 32);
          // Cross product in long arithmetic: (0,0),(5,0),(10,0) gives 0 on both sides, so (5,0)
          // is removed.
          if ((iy > jy || jy > ky) && (iy < jy || jy < ky)
              || (long) (k - i) * (jy - iy) != (long) (ky - iy) * (j - i)) break;
        }
        b.remove((c + 1) % b.size);
      }
    }
  }

  /**
   * Negative indices wrap: size 5, index -7 gives 5 - 7 + 5 = 3; indices at or past size wrap
   * through the modulo, and an empty list throws ArithmeticException.
   */
  public static long pointAt(PointList list, int index) {
    if (index < 0) {
      int size = list.size;
      index = size + index - index / size * size;
    }
    return list.get(index % list.size);
  }

  /**
   * Removes the vertices strictly between start and end in cyclic order and returns how many:
   * start 2, end 5 removes 3 and 4; size 8, start 6, end 2 removes index 7, then 0 and 1,
   * returning 3.
   */
  public static int rotate(PointList list, int start, int end) {
    if (end > start) {
      int count;
      int removed = count = end - start - 1;
      while (--count >= 0) {
        list.remove(start + 1);
      }
      return removed;
    }
    int count;
    int removed = count = list.size - start - 1;
    while (--count >= 0) {
      list.remove(start + 1);
    }
    int total = removed + end;
    while (--end >= 0) {
      list.remove(0);
    }
    return total;
  }

  /**
   * Anchors the crossing point on the given edge, removes the vertices between it and index, and
   * returns where the caller's scan resumes.
   */
  public static int insertVertex(PointList list, int edge, int index, int x, int y, boolean after) {
    long start = pointAt(list, edge);
    int following = edge + 1;
    long end = pointAt(list, following);
    if ((int) (start >> 32) != y) {
      // If the edge's end is already on row y, that vertex is used as the anchor instead of adding
      // a point.
      if ((int) (end >> 32) == y) {
        edge = following;
      } else {
        // Otherwise the edge's start (or its end when after is set) is overwritten with (x, y),
        // which moves that vertex onto the cut line.
        if (after) edge = following;
        // overwrite the vertex at this position with the new point
        int slot = edge % list.size;
        long point = Point.pack(x, y);
        Checks.checkIndex(slot, list.size - 1);
        list.values[slot] = point;
      }
    }
    // With after set the removal runs from the anchor to index, otherwise from index to the
    // anchor; if nothing was removed, scanning simply moves past index.
    if ((after ? rotate(list, edge, index) : rotate(list, index, edge)) <= 0) {
      return index + 1;
    }
    return Math.min(edge, index) + 1;
  }
}
