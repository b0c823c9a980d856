/*
 * Plugin setting, 3 unless the configuration loader replaces it by name.
 */
package variaveis;

public class Class_Variaveis_Plugins {

    public static Integer CASAS_DECIMAIS_QNT = 3;

}
