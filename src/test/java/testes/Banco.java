/*
 * Gives the tests direct SQL access to the local database through Class_Conexao, plus a preparar
 * step that loads servicos.properties on its first call, resets Dialogos and empties the movement
 * and registration tables. executar runs statements, valor reads a single value, id turns an
 * insert ... returning into an int, and cliente creates a complete customer.
 */
package testes;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import variaveis.Class_Carrega_Configuracoes;

/* Ajudante dos testes: configuracoes do servicos.properties e o banco Firebird de verdade. */
public class Banco {

    /**
     * Static, so the properties file is loaded only once per test run.
     */
    private static boolean carregado;

    /* Carrega as configuracoes, liga o respondedor de dialogos e esvazia as tabelas de movimento. */
    public static void preparar() throws Exception {
        if (!carregado) {
            Class_Carrega_Configuracoes.Carregar("servicos.properties");
            carregado = true;
        }
        Dialogos.iniciar();
        // Child tables are emptied before the tables they refer to, for example
        // ORDEM_SERVICO_PRODUTOS before ORDEM_SERVICO and CONTAS_RECEBIDAS before CONTAS_RECEBER.
        executar("delete from ORDEM_SERVICO_FORMAS_PAG", "delete from ORDEM_SERVICO_PRODUTOS", "delete from ORDEM_SERVICO_SERVICOS",
                "delete from ORDEM_SERVICO", "delete from VENDAS_FORMAS_PAG", "delete from VENDAS_PRODUTOS", "delete from VENDAS",
                "delete from CONTAS_RECEBIDAS", "delete from CONTAS_RECEBER", "delete from VEICULOS_SERVICOS",
                "delete from PRODUTOS_LOCAL_ESTOQUE", "delete from PRODUTOS", "delete from SUCATAS", "delete from PECAS_CATEGORIAS",
                "delete from CLIENTES", "delete from VENDEDORES", "delete from TABELA_PRECOS");
    }

    public static void executar(String... comandos) throws SQLException {
        // Opens a connection for each call and runs the statements in order; the first failure
        // throws and skips the rest.
        try (Connection conn = Class_Conexao.GetConnection(); Statement stmt = conn.createStatement()) {
            for (String comando : comandos) {
                stmt.execute(comando);
            }
        }
    }

    /* Primeira coluna da primeira linha (serve tambem para insert ... returning). */
    public static Object valor(String sql) throws SQLException {
        try (Connection conn = Class_Conexao.GetConnection(); Statement stmt = conn.createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            // Returns null when there is no row.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    public static int id(String insertReturning) throws SQLException {
        // A null result throws NullPointerException; a non-numeric value throws
        // ClassCastException.
        return ((Number) valor(insertReturning)).intValue();
    }

    /* Um cliente completo da cidade da empresa; devolve o CLIENTE_ID. */
    public static int cliente(String nome) throws SQLException {
        // The name is spliced into the SQL; every other column takes fixed values, and the
        // generated CLIENTE_ID is returned.
        return id("insert into CLIENTES (CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TELEFONE, CLIENTE_EMAIL, CLIENTE_LOGRADOURO,"
                + " CLIENTE_NUMERO, CLIENTE_BAIRRO, CLIENTE_CEP, CLIENTE_IBGE, CLIENTE_CIDADE) values ('" + nome
                + "', '123.456.789-09', '(55) 99999-0000', 'cliente@exemplo.com.br', 'RUA A', '10', 'CENTRO', '98400-000', '4308508', 4776)"
                + " returning CLIENTE_ID");
    }
}
