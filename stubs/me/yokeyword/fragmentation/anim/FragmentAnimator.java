// Stand-in for Fragmentation (me.yokeyword.fragmentation.anim): transition animations are not played, so this only names the choice.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
