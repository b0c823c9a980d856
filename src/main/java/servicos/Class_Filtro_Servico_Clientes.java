/*
 * Chooses which active-client search query to return for a single free-text input. Filtro_Clientes
 * escapes quotes, then runs probe methods in a fixed order: numeric ID, name fragment, phone,
 * cellphone, document and RG_IE. Each probe opens its own connection from Class_Conexao and runs
 * the same CLIENTES/CIDADES join. The first probe that finds an active row decides which SQL
 * string is returned. The probes share no state, so one call can open up to six connections before
 * an answer is chosen.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Class_Filtro_Servico_Clientes {
    
    /**
     * Returns null when no probe matches, and the list-all-active query when the input is blank;
     * info must not be null because replace is called on it first. Example: "Ana" fails the ID
     * probe without touching the database, and if any active name contains ANA, ignoring case, the
     * name query is returned and later probes never run.
     */
    protected static String Filtro_Clientes(String info) {

        // Variáveis
        String retorno = null;

        // Escapa aspas simples para uso em literal SQL
        String valor = info.replace("'", "''");

        // Order is priority: a digits-only value that is a valid ID wins over a name match, and a
        // name fragment wins over an exact phone or document match.
        if (Filtro_ID(valor) == true) {

            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_ID='" + valor.trim() + "' and CLIENTE_ATIVO='S'";

        } else if (Filtro_Name(valor) == true) {

            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where upper(CLIENTE_NOME) containing upper('" + valor + "') and CLIENTE_ATIVO='S'";

        } else if (Filtro_Fone(valor) == true) {

            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_TELEFONE from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_TELEFONE='" + valor + "' and CLIENTE_ATIVO='S'";

        } else if (Filtro_Celular(valor) == true) {

            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_CELULAR from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_CELULAR='" + valor + "' and CLIENTE_ATIVO='S'";

        } else if (Filtro_Documento(valor) == true) {

            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_DOCUMENTO='" + valor + "' and CLIENTE_ATIVO='S'";

        } else if (Filtro_RG_IE(valor) == true) {

            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_RG_IE from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_RG_IE='" + valor + "' and CLIENTE_ATIVO='S'";

        }
        // Checked after the chain and on the raw input, so a blank search overrides whatever the
        // probes picked and lists every active client.
        if (info.trim().isEmpty() == true) {

            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_ATIVO='S'";

        }

        // Retorna informação
        return retorno;
    }

    /**
     * Non-numeric or blank text returns false without opening a connection; a SQLException is
     * shown in a dialog and also yields false, so the chain moves on to the name probe.
     */
    private static boolean Filtro_ID(String info) {

        try {

            // Limpa informações
            info = info.trim();

            // Função: só um texto todo em números é um ID
            if (info.length() > 0 && info.length() == info.replaceAll("[^0-9]", "").length()) {
                
                try (Connection conn = Class_Conexao.GetConnection()) {
                    
                    try (
                            PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_ID='" + info + "' and CLIENTE_ATIVO='S'")) {
                        
                        try (ResultSet rs = Pstmt.executeQuery()) {
                            if (rs.next() == true) {
                                return true;
                            }
                        }
                    }
                }
                
            }

        } catch (SQLException e) {
            javax.swing.JOptionPane.showMessageDialog(null, e.toString());

        }

        return false;
    }

    /**
     * Case-insensitive substring test on CLIENTE_NOME; any SQLException is swallowed and counted
     * as no match, so a database error sends the search on to the phone probe.
     */
    private static boolean Filtro_Name(String info) {

        try {
            
            try (Connection conn = Class_Conexao.GetConnection()) {
                
                try (
                        PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where upper(CLIENTE_NOME) containing upper('" + info + "') and CLIENTE_ATIVO='S'")) {
                    
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        if (rs.next() == true) {
                            return true;
                        }
                    }
                }
            }
        } catch (SQLException e) {

        }

        return false;
    }

    /**
     * Exact match on CLIENTE_TELEFONE with the untrimmed input, so spacing and punctuation must
     * equal the stored value.
     */
    private static boolean Filtro_Fone(String info) {

        try {

            try (Connection conn = Class_Conexao.GetConnection()) {
                
                try (
                        PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_TELEFONE from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_TELEFONE='" + info + "' and CLIENTE_ATIVO='S'")) {
                    
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        if (rs.next() == true) {
                            return true;
                        }
                    }
                }
            }
        } catch (SQLException e) {

        }

        return false;
    }

    /**
     * Same exact-match test on CLIENTE_CELULAR; errors count as no match.
     */
    private static boolean Filtro_Celular(String info) {

        try {

            try (Connection conn = Class_Conexao.GetConnection()) {
                
                try (
                        PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_CELULAR from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_CELULAR='" + info + "' and CLIENTE_ATIVO='S'")) {
                    
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        if (rs.next() == true) {
                            return true;
                        }
                    }
                }
            }
        } catch (SQLException e) {

        }

        return false;
    }

    /**
     * Reached only after the ID, name and both phone probes return false.
     */
    private static boolean Filtro_Documento(String info) {

        try {
            
            try (Connection conn = Class_Conexao.GetConnection()) {
                
                try (
                        PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_DOCUMENTO='" + info + "' and CLIENTE_ATIVO='S'")) {
                    
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        if (rs.next() == true) {
                            return true;
                        }
                    }
                }
            }
        } catch (SQLException e) {

        }

        return false;
    }

    /**
     * Last probe; if it also fails and the input is not blank, Filtro_Clientes returns null.
     */
    private static boolean Filtro_RG_IE(String info) {

        try {
            
            try (Connection conn = Class_Conexao.GetConnection()) {
                
                try (
                        PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_RG_IE from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_RG_IE='" + info + "' and CLIENTE_ATIVO='S'")) {
                    
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        if (rs.next() == true) {
                            return true;
                        }
                    }
                }
            }
        } catch (SQLException e) {

        }

        return false;
    }
}
