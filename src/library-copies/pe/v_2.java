package pe;

/**
 * t_2 implements this, and i there always returns ec.q.s.
 */
public interface v_2<E>
{
    se.t_2 a(Object affected);

    void c(E token);

    Object i();
}
