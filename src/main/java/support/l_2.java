package support;

import java.util.List;

import z3.q0_2;

/** Makes the Main dispatcher; found through ServiceLoader. */
public interface l_2 {
    int getLoadPriority();
    q0_2 createDispatcher(List allFactories);
    String hintOnError();
}
