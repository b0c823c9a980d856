/*
 * Holds process-wide settings and session state as public static fields that other classes read
 * and assign directly, with no accessors or locking. Each value lasts until something overwrites
 * it or the JVM ends. The connection, mail, report and certificate settings start as null or
 * empty, so they must be assigned before any code that reads them runs.
 */
package variaveis;

import javax.swing.JButton;

public class Class_Variaveis_Servicos {

    public static String Mysql_user;
    public static String Mysql_password;
    public static String Mysql_driver;
    public static String Mysql_url = "jdbc:mysql://db.empresa.example/app_ordens_servico";
    /**
     * Starts at 1 rather than null, so code that reads it before anything assigns a user still
     * gets a number.
     */
    public static Integer USER_ID = 1;
    public static String USER_NAME = "";
    public static String VERSAO_SYS = "";
    public static String DATA_VERSAO = "";
    public static String SYSTEM_ID = null;
    public static String CNPJ_SYS = "";
    public static Integer VENDAS_LOCAL_ESTOQUE = 0;
    public static String MAIL_SERVER = null;
    public static Integer MAIL_PORT = null;
    public static String MAIL_USER = null;
    public static String MAIL_PASS = null;
    public static boolean MAIL_SSL = false;
    public static boolean MAIL_TLS = false;
    public static String FB_HOST = null;
    public static String FB_LOCAL = null;
    public static Integer FB_PORTA = null;
    public static String FB_RELATORIOS = null;
    public static String NFSE_CERTIFICADO = null;
    public static String NFSE_CERTIFICADO_SENHA = null;

    public static String CAMINHO_SERVIDOR = "";
    public static boolean PERMISSAO_NFSE = true;
    public static boolean PERMISSAO_VENDAS = true;
    public static boolean PERMISSAO_CONTAS_RECEBER = true;
    /**
     * Has no initializer, so it is null until assigned; unboxing it to an int before then throws
     * NullPointerException.
     */
    public static Integer FINANCEIRO_LOCAL_ESTOQUE;

    public static boolean SERVICOS_ONLINE = false;

    public static String MODO_CDV = "N";

    public static Integer Servico_ID = null;

    public static String EMITE_NFCE = "N";

    /**
     * These shared button references are null until some code stores a button here, so any class
     * that enables or clicks them depends on that assignment happening first.
     */
    public static JButton btn_cadastrar_cliente_servico;
    public static JButton btn_cadastrar_produto_servico;

    public static JButton btn_confirma_venda_servico;
    public static JButton btn_emitir_nfse;
    public static JButton btn_visualizar_servico;

    public static JButton btn_finalizar_servico_app;
    public static JButton btn_close;
    public static JButton btn_lancar_financeiro;
    public static Integer financeiro_os_id;
    public static Integer os_venda_id = null;

    public static JButton btn_nfe_os;
    public static JButton btn_nfce_os;
    public static JButton btn_finaliza_servico_orcamento;

    public static boolean OS_EMITE_NFCE = false;
    public static boolean OS_EMITE_NFE = false;
    public static boolean OS_EMITE_NFSE = false;

}
