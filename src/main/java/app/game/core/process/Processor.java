/*
 * Abstract generic base for processors, offering a helper that empties character grids.
 */
package app.game.core.process;

public abstract class Processor<InputType, OutputValue> {


    // Helper Methods

    public void clearGrid(char[][] grid) {
        // Each cell becomes the NUL char; rows may differ in length.
        for (int row = 0; row < grid.length; row++) {
            for (int col = 0; col < grid[row].length; col++) {
                grid[row][col] = '\0';
            }
        }
    }

}
