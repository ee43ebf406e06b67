package pe;

public abstract class w_2 extends se.h_2
{
    public abstract void A();

    public abstract Object C();

    public abstract void D(m_2<?> closed);

    public abstract se.t_2 E();

    /**
     * Does nothing by default. z_2 overrides it to run its handler.
     */
    public void F() {}
}
