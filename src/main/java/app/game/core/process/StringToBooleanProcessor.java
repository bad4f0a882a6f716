package app.game.core.process;

/**
 * A processor that takes a String and outputs a Boolean
 */
public class StringToBooleanProcessor extends Processor<String, Boolean> {

}
