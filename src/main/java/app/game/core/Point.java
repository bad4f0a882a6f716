/*
 * Mutable integer grid coordinate with public x and y fields.
 */
package app.game.core;

public class Point {

    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
