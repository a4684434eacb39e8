// Stands in for ECJ's class of this name (ECJ is served by no registry here): the "key = value" lines of a params file.
package ec.util;

import java.util.Properties;

public class ParameterDatabase extends Properties {

    public int getInt(String key) {
        return Integer.parseInt(getProperty(key).trim());
    }

    /** A new instance of the class that the parameter (or else the default) names, which must be a mustBe. */
    public Object getInstanceForParameterEq(Parameter parameter, Parameter defaultParameter, Class<?> mustBe) {
        String name = getProperty(parameter.toString());
        if (name == null && defaultParameter != null) {
            name = getProperty(defaultParameter.toString());
        }
        if (name == null) {
            throw new RuntimeException("No class is given for the parameter " + parameter);
        }
        try {
            Class<?> c = Class.forName(name.trim());
            if (!mustBe.isAssignableFrom(c)) {
                throw new RuntimeException("The class " + name + " given for " + parameter + " is not a " + mustBe.getName());
            }
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create the class " + name + " given for " + parameter, e);
        }
    }
}
