package plugins;

import variaveis.Class_Variaveis_Plugins;

/*
 * DOCUMENTO DE CAMPOS DE QUANTIDADE, COM Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT CASAS
 */
public class Class_Quantidade_Document extends Class_Dinheiro_Document {

    public Class_Quantidade_Document() {
        super(Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT);
    }
}
