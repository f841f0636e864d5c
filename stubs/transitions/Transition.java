/*
 * Stand-in for a state-machine library's transition under a renamed name: the run that passes
 * through a host's states.
 */
package transitions;

public class Transition {
}
