// Stand-in for Fragmentation (me.yokeyword.fragmentation): the extra-transaction handle, only returned by the delegates.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    ExtraTransaction() {
    }
}
