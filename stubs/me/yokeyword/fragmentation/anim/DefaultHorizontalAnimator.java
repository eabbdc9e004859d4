// Stand-in for Fragmentation (me.yokeyword.fragmentation.anim): the horizontal slide choice (not played).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
