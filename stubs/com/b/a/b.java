// Stand-in for an animation library's animator listener.
package com.b.a;

public interface b {

    /** The animator started. */
    void a(a_2 animator);

    /** The animator repeats. */
    void b(a_2 animator);

    /** The animator ended. */
    void c(a_2 animator);

    /** The animator was cancelled. */
    void d(a_2 animator);
}
