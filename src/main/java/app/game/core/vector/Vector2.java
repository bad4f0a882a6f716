package app.game.core.vector;

/**
 * Represents a vector/point in 2D space.
 */
public class Vector2 {

    /**
     * Fields are public and non-final, so writing to UNIT_X changes it for every user.
     */
    public static final Vector2 UNIT_X = new Vector2(1, 0);

    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns a new unit vector pointing in the direction of the specified vector.
     */
    public static Vector2 normalize(Vector2 vector) {
        // A zero vector gives norm 0 and NaN components.
        float norm = (float) Math.sqrt(vector.x * vector.x + vector.y * vector.y);
        return new Vector2((vector.x / norm), (vector.y / norm));
    }
}
