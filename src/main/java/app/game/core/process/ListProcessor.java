/*
 * Processor whose input and output are both string lists.
 */
package app.game.core.process;

import java.util.List;

public class ListProcessor extends Processor<List<String>, List<String>> {

}
