package app.game.ui;

/**
 * Grid in which every cell holds the same letter.
 */
public final class UniformBoard extends Board {

	public int width;
	public int height;

	public UniformBoard(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public char charAt(int x, int y) {
		// Ignores the coordinates and performs no bounds check.
		return 'A';
	}
}
