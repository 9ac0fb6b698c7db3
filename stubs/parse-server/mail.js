// Stand-in e-mail adapter for parse-server: verification and password-reset mails land in the outbox.
const { send } = require('./outbox');

const mail = (subject, text, user, link) =>
  send({ kind: 'email', to: user.get('email'), subject, text: `Olá, ${user.get('name') || user.get('username')}.\n${text}\n${link}`, link });

module.exports = {
  sendMail: ({ to, subject, text }) => send({ kind: 'email', to, subject, text }),
  sendVerificationEmail: ({ link, appName, user }) =>
    mail(`Confirme seu e-mail - ${appName}`, 'Para ativar sua conta, confirme seu e-mail pelo link:', user, link),
  sendPasswordResetEmail: ({ link, appName, user }) =>
    mail(`Redefinição de senha - ${appName}`, 'Para criar uma nova senha, use o link:', user, link),
};
