package pe;

import ne.e0;

public interface s_2<E> extends e0, x_2<E> {

    /**
     * d_5 gives the sending side. r_2 returns itself here.
     */
    public x_2<E> d_5();
}
