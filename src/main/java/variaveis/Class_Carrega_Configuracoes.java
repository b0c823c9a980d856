/*
 * Fills public static fields of two settings classes from a properties file, matching each key to
 * a field name by reflection.
 */
package variaveis;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;

public class Class_Carrega_Configuracoes {

    /*
     * LE O ARQUIVO DE CONFIGURACOES PARA OS CAMPOS ESTATICOS DE MESMO NOME
     * (UMA PROPRIEDADE DE SISTEMA DE MESMO NOME TEM PRECEDENCIA)
     */
    public static void Carregar(String arquivo) throws IOException, ReflectiveOperationException {
        Properties configuracoes = new Properties();
        try (InputStream entrada = new FileInputStream(arquivo)) {
            configuracoes.load(entrada);
        }
        // getFields sees public fields only; a key matching a field in both classes sets both.
        for (Class<?> classe : new Class<?>[]{Class_Variaveis_Servicos.class, Class_Variaveis_Plugins.class}) {
            for (Field campo : classe.getFields()) {
                String valor = System.getProperty(campo.getName(), configuracoes.getProperty(campo.getName()));
                if (valor == null) {
                    continue;
                }
                // Only Integer, primitive boolean and String fields are written and other types
                // are skipped; a non-numeric Integer value throws NumberFormatException, leaving
                // the fields after it untouched.
                if (campo.getType() == Integer.class) {
                    campo.set(null, Integer.valueOf(valor.trim()));
                } else if (campo.getType() == boolean.class) {
                    campo.set(null, Boolean.parseBoolean(valor.trim()));
                } else if (campo.getType() == String.class) {
                    campo.set(null, valor.trim());
                }
            }
        }
    }
}
