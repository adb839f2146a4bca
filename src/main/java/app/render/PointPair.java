/*
 * Holds two AffineMatrix references fixed at construction.
 */
package app.render;

public final class PointPair {
  public final AffineMatrix first;
  public final AffineMatrix second;

  public PointPair(AffineMatrix point1, AffineMatrix point2) {
     this.first = point1;
     this.second = point2;
  }
}
