package stickman.device;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the renderer: a GL10 that draws nothing and answers zero. It only counts the calls
 * made to it by name, so a test can see that textures were made or deleted.
 */
public class NullGl {
   public static final Map<String, Integer> calls = new HashMap<>();

   public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
         (proxy, method, args) -> {
            calls.merge(method.getName(), 1, Integer::sum);
            Class<?> type = method.getReturnType();
            // Unlike real GL, it draws nothing, and glGenTextures fills in no texture names.
            return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
         });

   public static int count(String method) {
      return calls.getOrDefault(method, 0);
   }
}
