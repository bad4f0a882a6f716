/*
 * Eight compass directions plus NONE, each with a unit step (dx, dy) where y grows southward, and
 * a classifier that names the direction linking two points.
 */
package app.game.core;

public enum Direction {
    NONE(0, 0),
    EAST(1, 0), WEST(-1, 0),
    NORTH(0, -1), SOUTH(0, 1),
    SOUTH_EAST(1, 1), NORTH_WEST(-1, -1),
    SOUTH_WEST(-1, 1), NORTH_EAST(1, -1);

    public final int dx;
    public final int dy;

    Direction(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Returns the general direction from {@code w1} to {@code w2}
     */
    public static Direction between(Point w1, Point w2) {
        // Same x with different y gives EAST when w1.y is smaller, so (2,1) to (2,5) is EAST; same
        // y compares x instead, giving SOUTH or NORTH.
        if (w1.x == w2.x && w1.y != w2.y) {
            return w1.y < w2.y ? EAST : WEST;
        }
        if (w1.y == w2.y && w1.x != w2.x) {
            return w1.x < w2.x ? SOUTH : NORTH;
        }
        // Diagonals need equal nonzero gaps on both axes, e.g. (0,0) to (3,3) gives SOUTH_EAST.
        int diff = Math.abs(w1.y - w2.y);
        if (diff == Math.abs(w1.x - w2.x) && diff != 0) {
            if (w1.y < w2.y && w1.x < w2.x) {
                return SOUTH_EAST;
            }
            if (w1.y > w2.y && w1.x > w2.x) {
                return NORTH_WEST;
            }
            if (w1.y > w2.y && w1.x < w2.x) {
                return SOUTH_WEST;
            }
            return NORTH_EAST;
        }
        // Reached for identical points and for pairs on no straight or diagonal line, such as
        // (0,0) to (1,2).
        return NONE;
    }
}
